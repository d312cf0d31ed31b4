/*
 * Prints one line saying what a pattern file evaluated to: nil, a non-sequence with its class
 * name, an empty pattern, or the count of shapes. It checks nothing further and returns println's
 * result.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

public final class cli$analyze_pattern_result extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");

    public Object invoke(Object result, Object filepath) {
        String what = result == null ? "nil"
            : !(result instanceof Sequential) ? "a " + result.getClass().getName() + ", not a sequence"
            : RT.count(result) == 0 ? "an empty pattern" : RT.count(result) + " shape(s)";
        return printlnVar.invoke("Pattern file " + filepath + " gave " + what);
    }
}
