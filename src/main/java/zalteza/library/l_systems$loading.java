package zalteza.library;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form's body: refers clojure.core, with this class's loader as the loading context. */
public class l_systems$loading extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Symbol coreSymbol = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // getClass rather than the literal class, so the cli subclass binds its own loader. The
        // binding is popped in finally.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return referVar.invoke(coreSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
