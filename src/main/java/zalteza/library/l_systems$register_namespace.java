/*
 * Adds zalteza.library.l_systems to clojure.core's *loaded-libs* ref with commute, which throws
 * outside a transaction. The namespace then counts as loaded, so a later require does not load it
 * again.
 */
package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (commute @#'*loaded-libs* conj 'zalteza.library.l_systems), run in a transaction by the loader. */
public final class l_systems$register_namespace extends AFunction {
    static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    static final Var conjVar = RT.var("clojure.core", "conj");
    static final Symbol nsSymbol = Symbol.intern(null, "zalteza.library.l_systems");

    public Object invoke() {
        return ((Ref) loadedLibsVar.get()).commute((IFn) conjVar.getRawRoot(), RT.list(nsSymbol));
    }
}
