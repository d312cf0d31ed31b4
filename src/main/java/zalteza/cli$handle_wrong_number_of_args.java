/*
 * Reports the argument count and function name from an arity error, such as args (2) passed to
 * user/f, then advises checking the parameter list.
 */
package zalteza;

import clojure.lang.AFunction;

public final class cli$handle_wrong_number_of_args extends AFunction {
    public Object invoke(Object e, Object filepath) {
        return cli$extract_clean_error.report(e, "Wrong number of args \\((\\d+)\\) passed to: (\\S+)",
            "wrong number of args (%s) passed to %s", filepath,
            "check the function's parameter list against the call.");
    }
}
