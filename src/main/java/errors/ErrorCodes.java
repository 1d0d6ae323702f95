package errors;

/**
 * Error code of the last failure swallowed by the report entry points; read but never acted on.
 */
public final class ErrorCodes {
    public static volatile int code;

    private ErrorCodes() {
    }
}
