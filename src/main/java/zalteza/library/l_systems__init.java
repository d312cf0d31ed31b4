/*
 * Loads the Clojure namespace zalteza.library.l_systems and installs its six public functions. The
 * static initializer builds the symbols, vars and metadata maps, then runs load inside pushed
 * thread bindings. load switches the current namespace, runs the namespace's loading function,
 * registers the namespace and binds a function object to each var. The static fields are state
 * shared between the two steps, so initConstants must finish before load starts.
 */
package zalteza.library;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class l_systems__init {
    /**
     * Each public function is kept as a pair of fields: the Var it lives in and the metadata map
     * to attach to that Var.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    public static Var applicableVar;
    public static AFn applicableMeta;
    public static Var applyRuleToCharVar;
    public static AFn applyRuleToCharMeta;
    public static Var applyRulesToCharVar;
    public static AFn applyRulesToCharMeta;
    public static Var applyRulesVar;
    public static AFn applyRulesMeta;
    public static Var multiApplyRulesVar;
    public static AFn multiApplyRulesMeta;
    public static Var lSystemVar;
    public static AFn lSystemMeta;

    static {
        // Must run first, because load reads every static field and would hit nulls without it.
        initConstants();

        // Pushes thread bindings for the current namespace and the class loader, so the in-ns call
        // inside load changes only this thread's binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("zalteza.library.l_systems__init").getClassLoader());

        try {
            load();
        } finally {
            // Runs in finally so the bindings pushed above are popped even when load throws,
            // leaving the thread's namespace as it was.
            Var.popThreadBindings();
        }
    }

    /**
     * Each var gets its metadata before its root is bound, so the arglists and source position are
     * in place once the var holds a function.
     */
    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);

        // Runs the namespace's loading function after in-ns has made zalteza.library.l_systems the
        // current namespace.
        new l_systems$loading().invoke();

        // Register the namespace unless it is clojure.core itself
        if (!((Symbol) nsSymbol).equals(coreSymbol)) {
            // The registration runs inside an STM transaction; a checked exception from it is
            // rethrown unchecked by sneakyThrow, because load declares none.
            try { LockingTransaction.runInTransaction(
                new l_systems$register_namespace()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }

        applicableVar.setMeta((IPersistentMap) applicableMeta);
        applicableVar.bindRoot(new l_systems$applicable());

        applyRuleToCharVar.setMeta((IPersistentMap) applyRuleToCharMeta);
        applyRuleToCharVar.bindRoot(new l_systems$apply_rule_to_char());

        applyRulesToCharVar.setMeta((IPersistentMap) applyRulesToCharMeta);
        applyRulesToCharVar.bindRoot(new l_systems$apply_rules_to_char());

        applyRulesVar.setMeta((IPersistentMap) applyRulesMeta);
        applyRulesVar.bindRoot(new l_systems$apply_rules());

        multiApplyRulesVar.setMeta((IPersistentMap) multiApplyRulesMeta);
        multiApplyRulesVar.bindRoot(new l_systems$multi_apply_rules());

        lSystemVar.setMeta((IPersistentMap) lSystemMeta);
        lSystemVar.bindRoot(new l_systems$l_system());
    }

    /**
     * RT.var interns each var in the l_systems namespace, creating the namespace if needed, so the
     * vars exist before load switches to it.
     */
    public static void initConstants() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern(null, "zalteza.library.l_systems");
        coreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        applicableVar = (Var) RT.var("zalteza.library.l_systems", "applicable");
        // Each metadata map holds the arglists and the source file, line and column. Here the
        // single arity is the vector [[from to] c], built as Tuple.create(Tuple.create(from, to),
        // c), so the first argument is destructured into two names.
        applicableMeta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Tuple.create(Symbol.intern(null, "from"), Symbol.intern(null, "to")), Symbol.intern(null, "c"))})), RT.keyword(null, "line"), 6, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/library/l_systems.cljc"});
        applyRuleToCharVar = (Var) RT.var("zalteza.library.l_systems", "apply-rule-to-char");
        applyRuleToCharMeta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "rule"), Symbol.intern(null, "c"))})), RT.keyword(null, "line"), 7, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/library/l_systems.cljc"});
        applyRulesToCharVar = (Var) RT.var("zalteza.library.l_systems", "apply-rules-to-char");
        applyRulesToCharMeta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "rules"), Symbol.intern(null, "c"))})), RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/library/l_systems.cljc"});
        applyRulesVar = (Var) RT.var("zalteza.library.l_systems", "apply-rules");
        applyRulesMeta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "rules"), Symbol.intern(null, "string"))})), RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/library/l_systems.cljc"});
        multiApplyRulesVar = (Var) RT.var("zalteza.library.l_systems", "multi-apply-rules");
        // multi-apply-rules has the only three-argument arity (steps, rules, string); l-system
        // takes just rules.
        multiApplyRulesMeta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "steps"), Symbol.intern(null, "rules"), Symbol.intern(null, "string"))})), RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/library/l_systems.cljc"});
        lSystemVar = (Var) RT.var("zalteza.library.l_systems", "l-system");
        lSystemMeta = (AFn) RT.map(new Object[] {RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {Tuple.create(Symbol.intern(null, "rules"))})), RT.keyword(null, "line"), 18, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/library/l_systems.cljc"});
    }
}
