package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Error code of the last failure swallowed by the report entry points; read but never acted on.
 */
public final class ErrorCodes {
    public static volatile int code;
    /** Read in the same way by the task executor's swallowed failures. */
    public static volatile int level;

    private ErrorCodes() {
    }

    /** The throwable's stack trace as text. */
    public static String describe(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
