package eventdispatch;

/**
 * Hears the reader events of the types it registered for.
 */
public interface ReaderEventListener {
    void onEvent(ReaderEvent event);
}
