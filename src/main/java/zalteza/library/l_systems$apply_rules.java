/*
 * Rewrites a string once, replacing each character by its first matching rule's replacement and
 * keeping the other characters. For example, rules [["F" "F+F"]] turn "F-" into "F+F-".
 */
package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

public final class l_systems$apply_rules extends AFunction {
    static final Var applyRulesToCharVar = RT.var("zalteza.library.l_systems", "apply-rules-to-char");

    public Object invoke(Object rules, Object string) {
        StringBuilder out = new StringBuilder();
        for (ISeq s = RT.seq(string); s != null; s = s.next()) {
            out.append(applyRulesToCharVar.invoke(rules, s.first()));
        }
        return out.toString();
    }
}
