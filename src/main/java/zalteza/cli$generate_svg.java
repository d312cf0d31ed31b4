/*
 * Writes the pattern as an SVG document with one polyline per shape, mapping points from the -1..1
 * square onto a width by height picture. It also holds the helpers the PostScript writer reuses:
 * point mapping, style lookup with defaults, and write. write builds the text lazily and writes it
 * to the output path.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

public final class cli$generate_svg extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");
    static final Var extractCleanErrorVar = RT.var("zalteza.cli", "extract-clean-error");
    /**
     * Stroke colour used when a shape's style gives none.
     */
    static final Object black = RT.vector(0L, 0L, 0L);

    public Object invoke(Object pattern, Object outputPath, Object width, Object height) {
        return write("SVG", outputPath, () -> {
            StringBuilder out = new StringBuilder(String.format(
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%s\" height=\"%s\">%n", width, height));
            for (ISeq s = RT.seq(pattern); s != null; s = s.next()) {
                StringBuilder points = new StringBuilder();
                for (ISeq p = RT.seq(RT.get(s.first(), cli$validate_pattern.pointsKey)); p != null; p = p.next()) {
                    double[] xy = point(p.first(), width, height);
                    // Pairs are written as x,y separated by single spaces. Example: [-1 -1] and [1
                    // 1] in 200 by 100 give "0.0,0.0 200.0,100.0".
                    points.append(points.length() == 0 ? "" : " ").append(xy[0]).append(',').append(xy[1]);
                }
                Object fill = style(s.first(), cli$validate_pattern.fillKey, null);
                out.append(String.format("  <polyline points=\"%s\" stroke=\"%s\" fill=\"%s\" stroke-width=\"%s\"/>%n",
                    points, rgb(style(s.first(), cli$validate_pattern.strokeKey, black)), fill == null ? "none" : rgb(fill),
                    style(s.first(), cli$validate_pattern.strokeWeightKey, 1L)));
            }
            return out.append("</svg>\n").toString();
        });
    }

    /** The point [x y], from -1..1 across the picture, in pixels from the top left. */
    static double[] point(Object xy, Object width, Object height) {
        // Example: [0 0] in 200 by 100 gives 100.0, 50.0; values outside -1..1 land outside the
        // picture.
        return new double[] {(RT.doubleCast(RT.nth(xy, 0)) + 1) / 2 * RT.doubleCast(width),
            (RT.doubleCast(RT.nth(xy, 1)) + 1) / 2 * RT.doubleCast(height)};
    }

    static Object style(Object shape, Keyword key, Object otherwise) {
        // A shape without :style gives nil here, and a lookup on nil returns otherwise, so the
        // defaults apply.
        return RT.get(RT.get(shape, cli$validate_pattern.styleKey), key, otherwise);
    }

    static String rgb(Object colour) {
        return "rgb(" + RT.nth(colour, 0) + "," + RT.nth(colour, 1) + "," + RT.nth(colour, 2) + ")";
    }

    /** Writes the text to the output path and says so; on failure prints the error and rethrows. */
    static Object write(String kind, Object outputPath, Supplier<String> text) {
        try {
            // text.get() runs inside the try, so a failure while building the text is reported the
            // same way as a failed write.
            Files.writeString(Path.of(outputPath.toString()), text.get());
            return printlnVar.invoke("Wrote " + kind + " to " + outputPath);
        } catch (Exception e) {
            printlnVar.invoke("Error: could not write " + kind + " to " + outputPath + ": " + e);
            extractCleanErrorVar.invoke(e, outputPath);
            // The caught exception is rethrown as is, even when checked, so process-pattern-file's
            // catch receives it.
            throw Util.sneakyThrow(e);
        }
    }
}
