/*
 * Evaluates pattern source again, one top-level form at a time in the user namespace, to find
 * which form fails. It prints an OK line for each form and stops at the first failure, giving that
 * form's line and its root-cause message. It runs after a whole-file load has failed, so forms
 * that succeeded then are evaluated a second time.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.LineNumberingPushbackReader;
import clojure.lang.LispReader;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.StringReader;

public final class cli$debug_pattern_evaluation extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");
    static final Symbol userSymbol = Symbol.intern(null, "user");

    public Object invoke(Object content, Object filepath) {
        printlnVar.invoke("Debug: evaluating " + filepath + " one top-level form at a time");
        LineNumberingPushbackReader reader = new LineNumberingPushbackReader(new StringReader((String) content));
        // *ns* is bound to user, created if absent, so defs land in the same namespace as in the
        // failed load; the binding is popped in finally.
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.CURRENT_NS, Namespace.findOrCreate(userSymbol)));
        try {
            for (int form = 1; ; form++) {
                // Taken before the skip, so a failure while skipping still reports a line.
                int line = reader.getLineNumber();
                try {
                    int c;
                    // skip white space and comments, so that the line is the form's first
                    while ((c = reader.read()) != -1 && (Character.isWhitespace(c) || c == ',' || c == ';' && reader.readLine() != null)) {
                    }
                    if (c == -1) {
                        return printlnVar.invoke("Debug: all " + (form - 1) + " form(s) evaluated");
                    }
                    // The form's first character is pushed back so the reader sees the whole form,
                    // and the line is read again now that it points at that form.
                    reader.unread(c);
                    line = reader.getLineNumber();
                    Compiler.eval(LispReader.read(reader, true, null, false));
                    printlnVar.invoke("Debug: form " + form + " (line " + line + ") OK");
                } catch (Exception e) {
                    return printlnVar.invoke("Debug: form " + form + " (line " + line + ") fails: "
                        + cli$extract_clean_error.root(e).getMessage());
                }
            }
        } finally {
            Var.popThreadBindings();
        }
    }
}
