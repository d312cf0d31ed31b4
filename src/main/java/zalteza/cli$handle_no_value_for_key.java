/*
 * Reports the key that lacked a value in a key-value argument list and advises giving pairs.
 */
package zalteza;

import clojure.lang.AFunction;

public final class cli$handle_no_value_for_key extends AFunction {
    public Object invoke(Object e, Object filepath) {
        return cli$extract_clean_error.report(e, "No value supplied for key: (\\S+)",
            "no value supplied for key %s", filepath,
            "give keyword arguments as key-value pairs.");
    }
}
