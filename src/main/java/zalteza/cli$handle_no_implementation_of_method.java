/*
 * Reports a missing protocol implementation by the method, protocol and class taken from the
 * message, then advises extending the protocol or passing another value.
 */
package zalteza;

import clojure.lang.AFunction;

public final class cli$handle_no_implementation_of_method extends AFunction {
    public Object invoke(Object e, Object filepath) {
        return cli$extract_clean_error.report(e, "No implementation of method: (\\S+) of protocol: (\\S+) found for class: (\\S+)",
            "no implementation of method %s of protocol %s for class %s", filepath,
            "extend the protocol to that class, or pass a value that implements it.");
    }
}
