/*
 * formatMessage returns the message behind a fixed prefix. logWarning and logError pass it only
 * the tag and drop the result, and logInfo has an empty body.
 */
package app.security;

public class SecurityReporter {
    public static String formatMessage(String message) {
        return "SecurityComp10200303: " + message;
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
        formatMessage(tag);
    }

    public static void logError(String tag, String message) {
        formatMessage(tag);
    }

}
