/*
 * Writes the pattern as a PostScript page through generate-svg's shared writer. Each shape becomes
 * one path, filled when it has a fill colour and always stroked, black with width 1 unless its
 * style says otherwise.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

public final class cli$generate_ps extends AFunction {
    public Object invoke(Object pattern, Object outputPath, Object width, Object height) {
        return cli$generate_svg.write("PostScript", outputPath, () -> {
            StringBuilder out = new StringBuilder("%!PS-Adobe-3.0\n%%BoundingBox: 0 0 " + width + " " + height + "\n");
            for (ISeq s = RT.seq(pattern); s != null; s = s.next()) {
                String op = " moveto\n";
                out.append("newpath\n");
                for (ISeq p = RT.seq(RT.get(s.first(), cli$validate_pattern.pointsKey)); p != null; p = p.next()) {
                    double[] xy = cli$generate_svg.point(p.first(), width, height);
                    // PostScript's y axis runs upward, so the pixel y from point is flipped.
                    // Example: in 200 by 100, [-1 -1] gives 0.0 100.0 moveto and [1 1] gives 200.0
                    // 0.0 lineto.
                    out.append(xy[0]).append(' ').append(RT.doubleCast(height) - xy[1]).append(op);
                    op = " lineto\n";
                }
                Object fill = cli$generate_svg.style(s.first(), cli$validate_pattern.fillKey, null);
                if (fill != null) {
                    // gsave and grestore keep the path after fill, so the stroke below still draws
                    // it.
                    out.append("gsave ").append(colour(fill)).append(" fill grestore\n");
                }
                out.append(colour(cli$generate_svg.style(s.first(), cli$validate_pattern.strokeKey, cli$generate_svg.black)))
                    .append(' ').append(cli$generate_svg.style(s.first(), cli$validate_pattern.strokeWeightKey, 1L))
                    .append(" setlinewidth stroke\n");
            }
            return out.append("showpage\n").toString();
        });
    }

    /** "r g b setrgbcolor", each from 0 to 1. */
    static String colour(Object rgb) {
        // Example: [255 0 0] gives 1.0 0.0 0.0 setrgbcolor.
        return RT.doubleCast(RT.nth(rgb, 0)) / 255 + " " + RT.doubleCast(RT.nth(rgb, 1)) / 255 + " "
            + RT.doubleCast(RT.nth(rgb, 2)) / 255 + " setrgbcolor";
    }
}
