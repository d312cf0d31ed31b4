/*
 * True when the rule's first element equals the character turned into a string, so rule keys are
 * strings such as "F".
 */
package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;

public final class l_systems$applicable extends AFunction {
    public Object invoke(Object rule, Object c) {
        return Util.equiv(RT.nth(rule, 0, null), String.valueOf(c)) ? Boolean.TRUE : Boolean.FALSE;
    }
}
