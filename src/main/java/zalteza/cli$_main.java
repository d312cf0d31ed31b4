/*
 * Command-line entry point. With three or more arguments it calls process-pattern-file with the
 * input path, output path and format, plus width and height parsed as ints, each 800 when absent.
 * With fewer arguments it prints usage and exits with status 1.
 */
package zalteza;

import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

public final class cli$_main extends RestFn {
    static final Var printlnVar = RT.var("clojure.core", "println");
    static final Var processPatternFileVar = RT.var("zalteza.cli", "process-pattern-file");

    public int getRequiredArity() {
        return 0;
    }

    public Object doInvoke(Object args) {
        if (RT.count(args) >= 3) {
            // A width or height that is not an integer makes parseInt throw NumberFormatException
            // here, before the file is read.
            return processPatternFileVar.invoke(RT.nth(args, 0), RT.nth(args, 1), RT.nth(args, 2),
                Integer.parseInt((String) RT.nth(args, 3, "800")), Integer.parseInt((String) RT.nth(args, 4, "800")));
        }
        printlnVar.invoke("Usage: java -cp \"target/classes:target/lib/*\" clojure.main -m zalteza.cli <input-file> <output-file> <format> [width] [height]\n"
            + "  input-file: a pattern file; output-file: the picture; format: svg or ps; width and height: 800 by default");
        System.exit(1);
        return null;
    }
}
