/*
 * Checks that a pattern is a sequence of shape maps before rendering and prints the first problem
 * found. problem walks the shapes, shapeProblem checks one shape's points and optional style, and
 * numbers tests fixed-length sequences of numbers. Each returns null when all is well, or a
 * message, and the first message stops the walk.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

public final class cli$validate_pattern extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");
    /**
     * The SVG and PostScript writers read shapes through these keywords too.
     */
    static final Keyword pointsKey = RT.keyword(null, "points");
    static final Keyword styleKey = RT.keyword(null, "style");
    static final Keyword strokeKey = RT.keyword(null, "stroke");
    static final Keyword fillKey = RT.keyword(null, "fill");
    static final Keyword strokeWeightKey = RT.keyword(null, "stroke-weight");

    public Object invoke(Object pattern) {
        String problem = problem(pattern);
        if (problem == null) {
            return Boolean.TRUE;
        }
        printlnVar.invoke("Error: invalid pattern: " + problem);
        return Boolean.FALSE;
    }

    static String problem(Object pattern) {
        // Sequential admits vectors and lists but not nil, maps, sets or strings, so nil gives
        // "expected a sequence of shapes, got nil".
        if (!(pattern instanceof Sequential)) {
            return "expected a sequence of shapes, got " + RT.printString(pattern);
        }
        int i = 0;
        for (ISeq s = RT.seq(pattern); s != null; s = s.next(), i++) {
            String problem = shapeProblem(s.first());
            if (problem != null) {
                // Shapes are numbered from 0: in [{:points [[0 0]]} {:style {}}] the second map is
                // reported as shape 1.
                return "shape " + i + ": " + problem;
            }
        }
        return null;
    }

    static String shapeProblem(Object shape) {
        if (!(shape instanceof clojure.lang.IPersistentMap)) {
            return "expected a map, got " + RT.printString(shape);
        }
        Object points = RT.get(shape, pointsKey);
        if (!(points instanceof Sequential) || RT.count(points) == 0) {
            return ":points must be a non-empty sequence of [x y] pairs, got " + RT.printString(points);
        }
        for (ISeq s = RT.seq(points); s != null; s = s.next()) {
            // Point coordinates may be any numbers; only colours are range-checked.
            if (!numbers(s.first(), 2, false)) {
                return "point " + RT.printString(s.first()) + " is not a pair of numbers";
            }
        }
        Object style = RT.get(shape, styleKey);
        // A missing style is allowed, and lookups on nil below return nil, so no colour or weight
        // is then checked.
        if (style != null && !(style instanceof clojure.lang.IPersistentMap)) {
            return ":style must be a map, got " + RT.printString(style);
        }
        for (Keyword key : new Keyword[] {strokeKey, fillKey}) {
            Object colour = RT.get(style, key);
            // Example: [0 0 256] fails the range check, [1 :a 2] fails the number check, and [0 0
            // 255.0] passes.
            if (colour != null && !numbers(colour, 3, true)) {
                return key + " must be [r g b] of numbers from 0 to 255, got " + RT.printString(colour);
            }
        }
        Object weight = RT.get(style, strokeWeightKey);
        return weight == null || weight instanceof Number ? null : ":stroke-weight must be a number, got " + RT.printString(weight);
    }

    /** True when x is a sequence of n numbers, each from 0 to 255 when rgb. */
    static boolean numbers(Object x, int n, boolean rgb) {
        if (!(x instanceof Sequential) || RT.count(x) != n) {
            return false;
        }
        for (ISeq s = RT.seq(x); s != null; s = s.next()) {
            // Both bounds are inclusive, and doubles are accepted as well as integers.
            if (!(s.first() instanceof Number) || rgb && (RT.doubleCast(s.first()) < 0 || RT.doubleCast(s.first()) > 255)) {
                return false;
            }
        }
        return true;
    }
}
