/*
 * Turns an exception into a short printed report. It looks for known message fragments anywhere in
 * the cause chain and hands off to the matching handler; otherwise it prints the innermost cause's
 * message with the path. The static helpers find, root and report are shared with the handler
 * classes and with debug-pattern-evaluation.
 */
package zalteza;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class cli$extract_clean_error extends AFunction {
    static final Var printlnVar = RT.var("clojure.core", "println");
    static final Var handleDivideByZeroVar = RT.var("zalteza.cli", "handle-divide-by-zero");
    /**
     * kinds and handlerVars are parallel: the fragment at index i selects the handler at index i.
     * When a message holds several fragments, the one listed first wins.
     */
    static final String[] kinds = {"Unable to resolve symbol", "Wrong number of args", "No such var",
        "No implementation of method", "cannot be cast to", "Divide by zero", "No value supplied for key"};
    static final Var[] handlerVars = {RT.var("zalteza.cli", "handle-unable-to-resolve-symbol"),
        RT.var("zalteza.cli", "handle-wrong-number-of-args"), RT.var("zalteza.cli", "handle-no-such-var"),
        RT.var("zalteza.cli", "handle-no-implementation-of-method"), RT.var("zalteza.cli", "handle-class-cast-exception"),
        handleDivideByZeroVar, RT.var("zalteza.cli", "handle-no-value-for-key")};

    public Object invoke(Object exception, Object filepath) {
        for (int i = 0; i < kinds.length; i++) {
            if (find(exception, Pattern.quote(kinds[i])) != null) {
                Var handler = handlerVars[i];
                // The divide-by-zero handler takes only the path; every other handler also gets
                // the exception.
                return handler == handleDivideByZeroVar ? handler.invoke(filepath) : handler.invoke(exception, filepath);
            }
        }
        return printlnVar.invoke("Error: " + root(exception).getMessage() + " in " + filepath);
    }

    /** The first match of regex in the messages of e and its causes, or null. */
    static Matcher find(Object e, String regex) {
        for (Throwable t = (Throwable) e; t != null; t = t.getCause()) {
            // String.valueOf turns a null message into the text null, so matching does not fail on
            // it.
            Matcher m = Pattern.compile(regex).matcher(String.valueOf(t.getMessage()));
            if (m.find()) {
                return m;
            }
        }
        return null;
    }

    /** The innermost cause of e. */
    static Throwable root(Object e) {
        Throwable t = (Throwable) e;
        while (t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    /** What a handler prints: the error, its groups of regex filled into format, then one line of advice. */
    static Object report(Object e, String regex, String format, Object filepath, String advice) {
        // Precondition: regex matches some message in the chain. Each capturing group fills one %s
        // in format, in order; for example "Unable to resolve symbol: (\\S+)" yields the symbol's
        // name.
        Matcher m = find(e, regex);
        Object[] groups = new Object[m.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = m.group(i + 1);
        }
        printlnVar.invoke("Error: " + String.format(format, groups) + " in " + filepath);
        return printlnVar.invoke("Advice: " + advice);
    }
}
