/*
 * Applies the rules steps times in turn; zero or negative steps return the input unchanged.
 * Example: "F" with F to F+F over 2 steps gives "F+F+F+F".
 */
package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

public final class l_systems$multi_apply_rules extends AFunction {
    static final Var applyRulesVar = RT.var("zalteza.library.l_systems", "apply-rules");

    public Object invoke(Object steps, Object rules, Object string) {
        for (long i = RT.longCast(steps); i > 0; i--) {
            string = applyRulesVar.invoke(rules, string);
        }
        return string;
    }
}
