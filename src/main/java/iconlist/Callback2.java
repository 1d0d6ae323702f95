/*
 * Generic one-method callback that delivers a value of type T, plus an empty nested marker
 * interface.
 */
package iconlist;

public interface Callback2<T> {
    interface Placeholder2<T> {

    }

    void deliver(T params);
}
