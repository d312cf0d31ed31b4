/*
 * Reports the unresolved symbol in quotes, then advises defining it, checking its spelling or
 * requiring its namespace.
 */
package zalteza;

import clojure.lang.AFunction;

public final class cli$handle_unable_to_resolve_symbol extends AFunction {
    public Object invoke(Object e, Object filepath) {
        return cli$extract_clean_error.report(e, "Unable to resolve symbol: (\\S+)",
            "unable to resolve symbol '%s'", filepath,
            "define it before it is used, check its spelling, or require the namespace it comes from.");
    }
}
