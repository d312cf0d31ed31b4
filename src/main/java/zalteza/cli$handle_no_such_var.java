/*
 * Reports the var named in a "No such var" message and advises checking its definition and alias.
 */
package zalteza;

import clojure.lang.AFunction;

public final class cli$handle_no_such_var extends AFunction {
    public Object invoke(Object e, Object filepath) {
        return cli$extract_clean_error.report(e, "No such var: (\\S+)",
            "no such var %s", filepath,
            "check that the namespace defines it and that its alias is required.");
    }
}
