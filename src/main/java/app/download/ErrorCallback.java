/*
 * Failure hook shared by the callback types that HandlerCallback can notify.
 */
package app.download;

public interface ErrorCallback {
    void onFailure(int code, String result);
}
