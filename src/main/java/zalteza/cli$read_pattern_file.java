/*
 * Loads a pattern file as Clojure source in the user namespace and returns its last value as the
 * pattern, wrapping a single map in a one-element vector. On failure it prints the error, the
 * matching clean report, bracket diagnostics and a form-by-form evaluation, then rethrows.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentMap;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.io.StringReader;

public final class cli$read_pattern_file extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");
    static final Var slurpVar = RT.var("clojure.core", "slurp");
    static final Var analyzePatternResultVar = RT.var("zalteza.cli", "analyze-pattern-result");
    static final Var extractCleanErrorVar = RT.var("zalteza.cli", "extract-clean-error");
    static final Var diagnoseCommonIssuesVar = RT.var("zalteza.cli", "diagnose-common-issues");
    static final Var debugPatternEvaluationVar = RT.var("zalteza.cli", "debug-pattern-evaluation");
    static final Symbol userSymbol = Symbol.intern(null, "user");

    public Object invoke(Object filepath) {
        // The file is read outside the try, so a missing file throws without any of the
        // diagnostics below.
        Object content = slurpVar.invoke(filepath);
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.CURRENT_NS, Namespace.findOrCreate(userSymbol)));
        try {
            // The path and file name are passed so that errors and var metadata carry the source
            // location.
            Object result = Compiler.load(new StringReader((String) content), filepath.toString(), new File(filepath.toString()).getName());
            // Example: a file ending in {:points [[0 0]]} yields [{:points [[0 0]]}].
            Object pattern = result instanceof IPersistentMap ? RT.vector(result) : result;
            analyzePatternResultVar.invoke(pattern, filepath);
            return pattern;
        } catch (Exception e) {
            printlnVar.invoke("Error: pattern file " + filepath + " failed to read or evaluate: " + e.getMessage());
            extractCleanErrorVar.invoke(e, filepath);
            diagnoseCommonIssuesVar.invoke(content, e);
            debugPatternEvaluationVar.invoke(content, filepath);
            throw Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }
}
