/*
 * Adds the symbol zalteza.cli to clojure.core's *loaded-libs* ref with commute, so require and
 * loaded-libs treat the namespace as loaded. commute throws unless a transaction is running.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (commute @#'*loaded-libs* conj 'zalteza.cli), run in a transaction by the loader. */
public final class cli$register_namespace extends AFunction {
    static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    static final Var conjVar = RT.var("clojure.core", "conj");
    static final Symbol nsSymbol = Symbol.intern(null, "zalteza.cli");

    public Object invoke() {
        return ((Ref) loadedLibsVar.get()).commute((IFn) conjVar.getRawRoot(), RT.list(nsSymbol));
    }
}
