/*
 * Returns the replacement from the first rule, in order, that applies to the character, or the
 * character itself when none applies. When several rules share a key, the earlier one wins.
 */
package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

public final class l_systems$apply_rules_to_char extends AFunction {
    static final Var applicableVar = RT.var("zalteza.library.l_systems", "applicable");
    static final Var applyRuleToCharVar = RT.var("zalteza.library.l_systems", "apply-rule-to-char");

    public Object invoke(Object rules, Object c) {
        for (ISeq s = RT.seq(rules); s != null; s = s.next()) {
            if (RT.booleanCast(applicableVar.invoke(s.first(), c))) {
                return applyRuleToCharVar.invoke(s.first(), c);
            }
        }
        return c;
    }
}
