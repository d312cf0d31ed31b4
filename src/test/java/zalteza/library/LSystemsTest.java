/*
 * Checks from Java that a Clojure l-system expander applies its rewrite pairs for a given step
 * count.
 */
package zalteza.library;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.Test;

class LSystemsTest {
    @Test
    void expandsByRulesOverStepsKeepingUnmatchedCharacters() {
        // The namespace must be required before its vars can be looked up and invoked.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("zalteza.library.l_systems"));
        IFn lSystem = Clojure.var("zalteza.library.l_systems", "l-system");
        IFn expand = (IFn) lSystem.invoke(Clojure.read("[[\"A\" \"AB\"] [\"B\" \"A\"]]"));
        assertEquals("ABAABABA", expand.invoke(4L, "A"));
        // X matches no rule and is kept as is: AX, then ABX, then ABAX.
        assertEquals("ABAX", expand.invoke(2L, "AX"));
        assertEquals("AX", expand.invoke(0L, "AX"));
    }
}
