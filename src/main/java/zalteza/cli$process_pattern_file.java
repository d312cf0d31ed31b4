/*
 * Runs the whole pipeline for one file: read and evaluate the pattern, validate it, then render it
 * as SVG or PostScript by the exact format string. Success returns the writer's result. An invalid
 * pattern, an unknown format or any exception ends the process with status 1.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

public final class cli$process_pattern_file extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");
    static final Var readPatternFileVar = RT.var("zalteza.cli", "read-pattern-file");
    static final Var validatePatternVar = RT.var("zalteza.cli", "validate-pattern");
    static final Var generateSvgVar = RT.var("zalteza.cli", "generate-svg");
    static final Var generatePsVar = RT.var("zalteza.cli", "generate-ps");

    public Object invoke(Object inputPath, Object outputPath, Object format, Object width, Object height) {
        printlnVar.invoke("Processing pattern file " + inputPath);
        try {
            Object pattern = readPatternFileVar.invoke(inputPath);
            if (RT.booleanCast(validatePatternVar.invoke(pattern))) {
                // Matching is case-sensitive, so "SVG" falls through to the unsupported-format
                // message.
                if ("svg".equals(format)) {
                    return generateSvgVar.invoke(pattern, outputPath, width, height);
                }
                if ("ps".equals(format)) {
                    return generatePsVar.invoke(pattern, outputPath, width, height);
                }
                printlnVar.invoke("Error: unsupported format " + format + "; the supported formats are svg and ps");
            }
        } catch (Exception e) {
            // The reader and writers print their own diagnostics before rethrowing, so only the
            // message is added here.
            printlnVar.invoke("Error: " + e.getMessage());
        }
        System.exit(1);
        return null;
    }
}
