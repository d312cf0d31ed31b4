/*
 * Prints a fixed division-by-zero message and advice. Unlike the other handlers, it receives only
 * the file path.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

public final class cli$handle_divide_by_zero extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");

    public Object invoke(Object filepath) {
        printlnVar.invoke("Error: division by zero in " + filepath);
        return printlnVar.invoke("Advice: check every divisor that may be zero.");
    }
}
