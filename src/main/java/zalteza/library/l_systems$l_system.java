/*
 * Returns a function of steps and string that rewrites the string steps times with the given
 * rules, which are captured once here.
 */
package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

public final class l_systems$l_system extends AFunction {
    static final Var multiApplyRulesVar = RT.var("zalteza.library.l_systems", "multi-apply-rules");

    public Object invoke(Object rules) {
        return new AFunction() {
            public Object invoke(Object steps, Object string) {
                return multiApplyRulesVar.invoke(steps, rules, string);
            }
        };
    }
}
