package zalteza;

import zalteza.library.l_systems$loading;

/** The ns form's body, the same as the L-system library's: refers clojure.core. */
public final class cli$loading extends l_systems$loading {
}
