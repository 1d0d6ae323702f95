/*
 * Generic one-method callback for a result of type T, plus an empty Marker type.
 */
package util.callback;

public interface ResultCallback<T> {
    void onResult(T resultT);

    public interface Marker<T> {
    }
}
