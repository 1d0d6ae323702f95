/*
 * Generic one-method consumer, plus an empty nested Marker type.
 */
package callback;

public interface Callback2<T> {

    void accept(T marker);

    interface Marker<T> {}

}
