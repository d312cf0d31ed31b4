/*
 * Counts each pair of opening and closing bracket characters in the source and prints a line for
 * every pair whose counts differ. It adds a line when the source is blank, and says no issue was
 * found when neither applies.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

public final class cli$diagnose_common_issues extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");
    static final String[] names = {"parentheses", "brackets", "braces"};
    static final String[] pairs = {"()", "[]", "{}"};

    public Object invoke(Object content, Object exception) {
        String source = (String) content;
        int found = 0;
        for (int i = 0; i < pairs.length; i++) {
            char open = pairs[i].charAt(0), close = pairs[i].charAt(1);
            // Every occurrence counts, including those inside strings and comments. Example: "(def
            // a [1 2)" has 1 '[' and 0 ']' with balanced parentheses, so only brackets are
            // reported.
            long opened = source.chars().filter(c -> c == open).count();
            long closed = source.chars().filter(c -> c == close).count();
            if (opened != closed) {
                found++;
                printlnVar.invoke("Diagnostics: unbalanced " + names[i] + ": " + opened + " '" + open + "' and " + closed + " '" + close + "'");
            }
        }
        if (source.isBlank()) {
            found++;
            printlnVar.invoke("Diagnostics: the source holds no form");
        }
        return found > 0 ? null : printlnVar.invoke("Diagnostics: no common issue found in the source");
    }
}
