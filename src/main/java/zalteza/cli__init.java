/*
 * Sets up the Clojure namespace zalteza.cli when the JVM initializes this class. The static block
 * fills every static field, pushes namespace and class-loader bindings for the current thread,
 * runs load, and always pops those bindings afterwards. __init0 interns seventeen vars and builds
 * one metadata map per var, recording privacy, argument list and source position. load switches to
 * the namespace, runs cli$loading, registers the namespace inside an STM transaction, then gives
 * each var its metadata and binds its root to a new function object. load reads the fields that
 * __init0 fills, so the two must run in that order, and the static block enforces it.
 */
package zalteza;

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

/**
 * All state lives in public static fields, so the namespace is set up once per class loader, when
 * this class is first initialized.
 */
public class cli__init {
    /**
     * Var for clojure.core/in-ns; load calls its root value to make zalteza.cli the current
     * namespace.
     */
    public static Var inNsVar;
    /**
     * Holds the symbol zalteza.cli, typed as AFn and cast back to Symbol in load; it is passed to
     * in-ns and compared with coreSymbol.
     */
    public static AFn nsSymbol;
    public static AFn coreSymbol;
    /**
     * Each Var/Meta pair below is one var of zalteza.cli and its metadata map; the map is typed
     * AFn and cast to IPersistentMap when load installs it.
     */
    public static Var handleUnableToResolveSymbolVar;
    public static AFn handleUnableToResolveSymbolMeta;
    public static Var handleWrongNumberOfArgsVar;
    public static AFn handleWrongNumberOfArgsMeta;
    public static Var handleNoSuchVarVar;
    public static AFn handleNoSuchVarMeta;
    public static Var handleNoImplementationOfMethodVar;
    public static AFn handleNoImplementationOfMethodMeta;
    public static Var handleClassCastExceptionVar;
    public static AFn handleClassCastExceptionMeta;
    public static Var handleDivideByZeroVar;
    public static AFn handleDivideByZeroMeta;
    public static Var handleNoValueForKeyVar;
    public static AFn handleNoValueForKeyMeta;
    public static Var extractCleanErrorVar;
    public static AFn extractCleanErrorMeta;
    public static Var diagnoseCommonIssuesVar;
    public static AFn diagnoseCommonIssuesMeta;
    public static Var analyzePatternResultVar;
    public static AFn analyzePatternResultMeta;
    public static Var debugPatternEvaluationVar;
    public static AFn debugPatternEvaluationMeta;
    public static Var readPatternFileVar;
    public static AFn readPatternFileMeta;
    public static Var validatePatternVar;
    public static AFn validatePatternMeta;
    public static Var generateSvgVar;
    public static AFn generateSvgMeta;
    public static Var generatePsVar;
    public static AFn generatePsMeta;
    public static Var processPatternFileVar;
    public static AFn processPatternFileMeta;
    public static Var mainVar;
    public static AFn mainMeta;

    /**
     * Must run after __init0, because every field it reads is null until then and would cause a
     * NullPointerException. It relies on the thread bindings the static block pushes, so in-ns
     * changes only this thread's binding of the current namespace.
     */
    public static void load() {
        // ns zalteza.cli
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        // Runs after in-ns, so it executes with zalteza.cli as the current namespace.
        new cli$loading().invoke();
        // register the namespace unless it is clojure.core itself
        if (!((Symbol) nsSymbol).equals(coreSymbol)) {
            // runInTransaction takes a Callable and may throw a checked Exception; sneakyThrow
            // rethrows any failure unchecked, so load needs no throws clause.
            try { LockingTransaction.runInTransaction(new cli$register_namespace()); } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        // var: #'zalteza.cli/handle-unable-to-resolve-symbol
        handleUnableToResolveSymbolVar.setMeta((IPersistentMap) handleUnableToResolveSymbolMeta);
        // setMeta comes before bindRoot, so the var already carries :private and :arglists when
        // the function is bound; bindRoot replaces any earlier root, so running load again
        // installs fresh instances.
        handleUnableToResolveSymbolVar.bindRoot(new cli$handle_unable_to_resolve_symbol());
        // var: #'zalteza.cli/handle-wrong-number-of-args
        handleWrongNumberOfArgsVar.setMeta((IPersistentMap) handleWrongNumberOfArgsMeta);
        handleWrongNumberOfArgsVar.bindRoot(new cli$handle_wrong_number_of_args());
        // var: #'zalteza.cli/handle-no-such-var
        handleNoSuchVarVar.setMeta((IPersistentMap) handleNoSuchVarMeta);
        handleNoSuchVarVar.bindRoot(new cli$handle_no_such_var());
        // var: #'zalteza.cli/handle-no-implementation-of-method
        handleNoImplementationOfMethodVar.setMeta((IPersistentMap) handleNoImplementationOfMethodMeta);
        handleNoImplementationOfMethodVar.bindRoot(new cli$handle_no_implementation_of_method());
        // var: #'zalteza.cli/handle-class-cast-exception
        handleClassCastExceptionVar.setMeta((IPersistentMap) handleClassCastExceptionMeta);
        handleClassCastExceptionVar.bindRoot(new cli$handle_class_cast_exception());
        // var: #'zalteza.cli/handle-divide-by-zero
        handleDivideByZeroVar.setMeta((IPersistentMap) handleDivideByZeroMeta);
        // Unlike the other handlers, its metadata lists one argument, filepath, and no exception
        // argument.
        handleDivideByZeroVar.bindRoot(new cli$handle_divide_by_zero());
        // var: #'zalteza.cli/handle-no-value-for-key
        handleNoValueForKeyVar.setMeta((IPersistentMap) handleNoValueForKeyMeta);
        handleNoValueForKeyVar.bindRoot(new cli$handle_no_value_for_key());
        // var: #'zalteza.cli/extract-clean-error
        extractCleanErrorVar.setMeta((IPersistentMap) extractCleanErrorMeta);
        // From here down the metadata has no :private key, so these vars are public and other
        // namespaces can refer to them.
        extractCleanErrorVar.bindRoot(new cli$extract_clean_error());
        // var: #'zalteza.cli/diagnose-common-issues
        diagnoseCommonIssuesVar.setMeta((IPersistentMap) diagnoseCommonIssuesMeta);
        diagnoseCommonIssuesVar.bindRoot(new cli$diagnose_common_issues());
        // var: #'zalteza.cli/analyze-pattern-result
        analyzePatternResultVar.setMeta((IPersistentMap) analyzePatternResultMeta);
        analyzePatternResultVar.bindRoot(new cli$analyze_pattern_result());
        // var: #'zalteza.cli/debug-pattern-evaluation
        debugPatternEvaluationVar.setMeta((IPersistentMap) debugPatternEvaluationMeta);
        debugPatternEvaluationVar.bindRoot(new cli$debug_pattern_evaluation());
        // var: #'zalteza.cli/read-pattern-file
        readPatternFileVar.setMeta((IPersistentMap) readPatternFileMeta);
        readPatternFileVar.bindRoot(new cli$read_pattern_file());
        // var: #'zalteza.cli/validate-pattern
        validatePatternVar.setMeta((IPersistentMap) validatePatternMeta);
        validatePatternVar.bindRoot(new cli$validate_pattern());
        // var: #'zalteza.cli/generate-svg
        generateSvgVar.setMeta((IPersistentMap) generateSvgMeta);
        generateSvgVar.bindRoot(new cli$generate_svg());
        // var: #'zalteza.cli/generate-ps
        generatePsVar.setMeta((IPersistentMap) generatePsMeta);
        generatePsVar.bindRoot(new cli$generate_ps());
        // var: #'zalteza.cli/process-pattern-file
        processPatternFileVar.setMeta((IPersistentMap) processPatternFileMeta);
        processPatternFileVar.bindRoot(new cli$process_pattern_file());
        // var: #'zalteza.cli/-main
        mainVar.setMeta((IPersistentMap) mainMeta);
        // Bound last; its arglist is [& args], so it accepts any number of arguments, including
        // none.
        mainVar.bindRoot(new cli$_main());
    }

    /**
     * Finds or creates each var with RT.var, which interns the name in zalteza.cli and creates the
     * namespace if it does not exist yet, so every var exists before load binds it. It only builds
     * symbols, keywords and persistent maps and runs no namespace code.
     */
    public static void __init0() {
        // Only the var object is looked up here; its root is read later, inside load.
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern(null, "zalteza.cli");
        coreSymbol = (AFn) Symbol.intern(null, "clojure.core");
        handleUnableToResolveSymbolVar = (Var) RT.var("zalteza.cli", "handle-unable-to-resolve-symbol");
        // RT.map takes alternating keys and values: :private true, then :arglists as a list
        // holding one vector [e filepath], then :line, :column and :file giving where the
        // definition sits in zalteza/cli.clj. One vector in the list means the function has a
        // single arity.
        handleUnableToResolveSymbolMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        handleWrongNumberOfArgsVar = (Var) RT.var("zalteza.cli", "handle-wrong-number-of-args");
        handleWrongNumberOfArgsMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        handleNoSuchVarVar = (Var) RT.var("zalteza.cli", "handle-no-such-var");
        handleNoSuchVarMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 36, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        handleNoImplementationOfMethodVar = (Var) RT.var("zalteza.cli", "handle-no-implementation-of-method");
        handleNoImplementationOfMethodMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        handleClassCastExceptionVar = (Var) RT.var("zalteza.cli", "handle-class-cast-exception");
        handleClassCastExceptionMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 49, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        handleDivideByZeroVar = (Var) RT.var("zalteza.cli", "handle-divide-by-zero");
        // The arglist vector here holds only filepath, matching the one-argument shape noted where
        // this var is bound.
        handleDivideByZeroMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        handleNoValueForKeyVar = (Var) RT.var("zalteza.cli", "handle-no-value-for-key");
        handleNoValueForKeyMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        extractCleanErrorVar = (Var) RT.var("zalteza.cli", "extract-clean-error");
        // No :private entry here, unlike the seven handler maps above; the first argument is named
        // exception rather than e.
        extractCleanErrorMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "exception"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 67, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        diagnoseCommonIssuesVar = (Var) RT.var("zalteza.cli", "diagnose-common-issues");
        diagnoseCommonIssuesMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "content"), Symbol.intern(null, "exception"))})), RT.keyword(null, "line"), 99, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        analyzePatternResultVar = (Var) RT.var("zalteza.cli", "analyze-pattern-result");
        analyzePatternResultMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "result"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 144, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        debugPatternEvaluationVar = (Var) RT.var("zalteza.cli", "debug-pattern-evaluation");
        debugPatternEvaluationMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "content"), Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 159, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        readPatternFileVar = (Var) RT.var("zalteza.cli", "read-pattern-file");
        readPatternFileMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "filepath"))})), RT.keyword(null, "line"), 180, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        validatePatternVar = (Var) RT.var("zalteza.cli", "validate-pattern");
        validatePatternMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"))})), RT.keyword(null, "line"), 207, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        generateSvgVar = (Var) RT.var("zalteza.cli", "generate-svg");
        // Both rendering vars take four arguments in the same order: pattern, output-path, width,
        // height.
        generateSvgMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"), Symbol.intern(null, "output-path"), Symbol.intern(null, "width"), Symbol.intern(null, "height"))})), RT.keyword(null, "line"), 228, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        generatePsVar = (Var) RT.var("zalteza.cli", "generate-ps");
        generatePsMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"), Symbol.intern(null, "output-path"), Symbol.intern(null, "width"), Symbol.intern(null, "height"))})), RT.keyword(null, "line"), 242, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        processPatternFileVar = (Var) RT.var("zalteza.cli", "process-pattern-file");
        // The longest argument list in the namespace: five arguments, with format placed between
        // output-path and the two size values.
        processPatternFileMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "input-path"), Symbol.intern(null, "output-path"), Symbol.intern(null, "format"), Symbol.intern(null, "width"), Symbol.intern(null, "height"))})), RT.keyword(null, "line"), 247, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
        mainVar = (Var) RT.var("zalteza.cli", "-main");
        // The arglist vector holds the symbols & and args, which is how Clojure metadata writes a
        // variadic parameter list.
        mainMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args"))})), RT.keyword(null, "line"), 267, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zalteza/cli.clj"});
    }

    static {
        // Fields are filled before any binding is pushed, so load can read them all.
        __init0();
        // Pushes one frame of thread bindings for the current namespace and the compiler's loader,
        // with the loader set to this class's own class loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("zalteza.cli__init").getClassLoader());
        try {
            // If load throws, the finally block still runs before the exception leaves class
            // initialization, where an unchecked exception surfaces as
            // ExceptionInInitializerError.
            load();
        } finally {
            // Pops the frame pushed above, which restores the caller's current namespace even
            // though in-ns rebound it during load; without this the thread would stay in
            // zalteza.cli with the pushed loader binding.
            Var.popThreadBindings();
        }
    }
}
