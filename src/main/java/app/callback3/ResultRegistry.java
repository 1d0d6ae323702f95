/*
 * Registers and removes ResultCallback listeners, and fetches or submits requests whose outcome
 * goes to a given callback.
 */
package app.callback3;

public interface ResultRegistry {
    void addCallback(ResultCallback callback);

    void fetch(String packageName, ResultCallback callback);

    void removeCallback(ResultCallback callback);

    void submit(String serviceName, String actionName, String version, String encodedParams, String format, ResultCallback callback);
}
