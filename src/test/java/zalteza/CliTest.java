/*
 * Exercises the command-line namespace end to end. In-process calls capture printed output
 * together with results, while runs through the entry point go to a child JVM because those paths
 * call System.exit. Pattern files live in a JUnit temp directory, and checks match substrings of
 * the output or the written files rather than whole texts.
 */
package zalteza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CliTest {
    @TempDir
    Path dir;

    /** Printed output, then the result or what was thrown. */
    static String call(String name, Object... args) {
        // require does nothing after the first load, so every helper call can make it.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("zalteza.cli"));
        StringWriter out = new StringWriter();
        // *out* is rebound so println output is captured; the binding is popped in finally even
        // when the call throws.
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try {
            Object result = Clojure.var("zalteza.cli", name).applyTo(RT.seq(args));
            return out + "=> " + result;
        } catch (Exception e) {
            // Functions that rethrow, such as read-pattern-file, end up here, so their printed
            // diagnostics and "threw" appear together.
            return out + "threw " + e;
        } finally {
            Var.popThreadBindings();
        }
    }

    String file(String source) throws Exception {
        // Each call makes a new file, so cases in a loop never share one.
        return Files.writeString(Files.createTempFile(dir, "p", ".clj"), source).toString();
    }

    @Test
    void loadsBothNamespacesWithTheLoadersMetadata() {
        // Checks that both namespaces are in loaded-libs, that a handler var is private, and the
        // :line metadata of l-system.
        assertEquals(true, Clojure.var("clojure.core", "load-string").invoke(
            "(require 'zalteza.cli 'zalteza.library.l_systems)"
            + "(and (every? (loaded-libs) '[zalteza.cli zalteza.library.l_systems])"
            + " (:private (meta #'zalteza.cli/handle-no-such-var)) (= 18 (:line (meta #'zalteza.library.l_systems/l-system))))"));
    }

    @Test
    void rendersSvgAndPostScript() throws Exception {
        String in = file("[{:points [[-1 -1] [1 1]] :style {:stroke [255 0 0] :stroke-weight 2}} {:points [[0 0]] :style {:fill [0 0 255]}}]");
        String svg = dir + "/o.svg", ps = dir + "/o.ps";
        assertTrue(call("process-pattern-file", in, svg, "svg", 200L, 100L).contains("Wrote SVG"));
        // Traced: in 200 by 100, [-1 -1] and [1 1] map to 0,0 and 200,100, and [0 0] maps to
        // 100,50. The second shape gets the default black stroke and width 1.
        assertTrue(Files.readString(Path.of(svg)).contains("width=\"200\" height=\"100\">\n"
            + "  <polyline points=\"0.0,0.0 200.0,100.0\" stroke=\"rgb(255,0,0)\" fill=\"none\" stroke-width=\"2\"/>\n"
            + "  <polyline points=\"100.0,50.0\" stroke=\"rgb(0,0,0)\" fill=\"rgb(0,0,255)\" stroke-width=\"1\"/>"));
        call("process-pattern-file", in, ps, "ps", 200L, 100L);
        // Same shapes with y flipped, 100 minus each pixel y.
        assertTrue(Files.readString(Path.of(ps)).contains("0 0 200 100\nnewpath\n0.0 100.0 moveto\n200.0 0.0 lineto\n"
            + "1.0 0.0 0.0 setrgbcolor 2 setlinewidth stroke\nnewpath\n100.0 50.0 moveto\n"
            + "gsave 0.0 0.0 1.0 setrgbcolor fill grestore\n0.0 0.0 0.0 setrgbcolor 1 setlinewidth stroke\nshowpage"));
    }

    static String start(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "clojure.main", "-m", "zalteza.cli"));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Standard error is merged into the output and the exit code is appended, so the patterns
        // below end in 1.
        return new String(p.getInputStream().readAllBytes()) + p.waitFor();
    }

    @Test
    void usageAndUnknownFormatExitWithStatusOne() throws Exception {
        assertTrue(start("a", "b").matches("(?s)Usage: .*svg or ps.*1"));
        // Depends on examples/l-system.clj being found relative to the working directory.
        assertTrue(start("examples/l-system.clj", "o", "bmp").matches("(?s).*unsupported format bmp.*1"));
    }

    @Test
    void validatePatternRejectsBadValuesSayingWhy() {
        // Each case pairs a pattern with a fragment of the problem message it must produce.
        for (String[] bad : new String[][] {{"nil", "got nil"}, {"[{:points [[0 0]]} {:style {}}]", "shape 1: :points"},
                {"[{:points [[0 0] [1]]}]", "point [1] is not"}, {"[{:points [[0 0]] :style {:fill [1 :a 2]}}]", ":fill must"},
                {"[{:points [[0 0]] :style {:stroke [0 0 256]}}]", ":stroke must"}}) {
            String out = call("validate-pattern", Clojure.read(bad[0]));
            assertTrue(out.contains(bad[1]) && out.endsWith("=> false"), out);
        }
        // A list is accepted as a pattern, and 255.0 as a colour component.
        assertTrue(call("validate-pattern", Clojure.read("({:points [[0 0.5]] :style {:fill [0 0 255.0]}})")).endsWith("=> true"));
    }

    @Test
    void readPatternFileRethrowsNamingTheCulpritAndTheFailingForm() throws Exception {
        // Each case gives the source, the expected handler text and the expected debug line. The
        // last case matches no known fragment, so it takes the generic report.
        for (String[] bad : new String[][] {
                {"(def a 1)\n\n(undefined-fn a)", "symbol 'undefined-fn'", "form 2 (line 3) fails"},
                {"(def a 1)\n(/ a 0)", "division by zero", "form 2 (line 2) fails: Divide by zero"},
                {"(def a [1 2)", "brackets: 1 '[' and 0 ']'", "form 1 (line 1) fails"},
                {"(defn f [x] x)\n(f 1 2)", "args (2) passed to user/f", "form 2"},
                {"(require '[zalteza.library.l_systems :as ls])\nls/none", "var ls/none", "form 2"},
                {"(defprotocol P (m [x]))\n(m 1)", ":m of protocol #'user/P for class java.lang.Long", "form 2"},
                {"(+ 1 :a)", "a clojure.lang.Keyword was used where a java.lang.Number", "form 1"},
                {"(hash-map :a 1 :b)", "key :b", "form 1"},
                {"(throw (Exception. \"boom\"))", "Error: boom in ", "form 1 (line 1) fails: boom"}}) {
            String out = call("read-pattern-file", file(bad[0]));
            assertTrue(out.contains(bad[1]) && out.contains(bad[2]) && out.contains("threw"), out);
        }
    }
}
