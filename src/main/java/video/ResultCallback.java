package video;

/**
 * Callers in this package report every failure as "-1" and always pass false as the second
 * argument.
 */
public interface ResultCallback<T> {
    void onError(String str);

    void onResult(T t, boolean z);
}
