/*
 * Reports a ClassCastException message as the two class names involved, such as a keyword where a
 * number is needed, then gives advice on argument types.
 */
package zalteza;

import clojure.lang.AFunction;

public final class cli$handle_class_cast_exception extends AFunction {
    public Object invoke(Object e, Object filepath) {
        return cli$extract_clean_error.report(e, "class (\\S+) cannot be cast to class (\\S+)",
            "a %s was used where a %s is needed", filepath,
            "check the types of the values passed, e.g. a number called as a function.");
    }
}
