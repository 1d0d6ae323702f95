package upload2;

/**
 * Generic single-method consumer, with an empty nested payload marker type.
 */
public interface Callback2<T> {
    void accept(T t);

    interface CallbackPayload<E> {
    }
}
