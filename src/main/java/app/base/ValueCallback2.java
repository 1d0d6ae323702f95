package app.base;

/**
 * No abstract method: an empty anonymous class compiles, but a lambda cannot.
 */
public interface ValueCallback2<T> {

    /**
     * Receives a value; does nothing by default.
     */
    default void onResult(T value){

    }
}
