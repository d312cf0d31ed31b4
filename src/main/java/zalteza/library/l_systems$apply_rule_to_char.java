/*
 * Returns the rule's second element when the rule applies to the character, and the character
 * itself otherwise; for example, ["F" "F+F"] turns \F into "F+F".
 */
package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

public final class l_systems$apply_rule_to_char extends AFunction {
    static final Var applicableVar = RT.var("zalteza.library.l_systems", "applicable");

    public Object invoke(Object rule, Object c) {
        return RT.booleanCast(applicableVar.invoke(rule, c)) ? RT.second(rule) : c;
    }
}
