/*
 * Callback contract taking one typed result, plus an empty Result marker.
 */
package app.icons;

public interface ResultConsumer<T> {
    void onResult(T result);

    interface Result<T> {
    }
}
