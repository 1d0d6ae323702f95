/*
 * Receives the outcome of ResourceCache.fetchResource: package JSON on success, or a failure
 * signal.
 */
package app.cache;

public interface ResourceCallback {
    void onSuccess(String json);

    void onFailure();
}
