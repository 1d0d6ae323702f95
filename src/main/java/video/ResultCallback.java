/*
 * Receives either a result with a paging flag or an error message string.
 */
package video;

public interface ResultCallback<T> {
    void onError(String errorMsg);

    void onResult(T t, boolean paging);
}
