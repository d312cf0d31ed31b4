package zalteza;

import zalteza.library.l_systems$loading__6789__auto____5279;

/** The ns form's body, the same as the L-system library's: refers clojure.core. */
public final class cli$loading__6789__auto____5889 extends l_systems$loading__6789__auto____5279 {
}
