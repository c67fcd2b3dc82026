// Stand-in for the node's management framework, which no registry serves.
package se.elnolia.cello.support.debug;

/** Traces errors: one line each on standard error. */
public class MessageLog {
    public static void traceError(Class source, String text) {
        System.err.println("ERROR " + source.getName() + ": " + text);
    }

    public static void traceError(Class source, String text, Throwable t) {
        traceError(source, text + ": " + t);
    }
}
