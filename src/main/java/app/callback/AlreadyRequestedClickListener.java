package app.callback;

/**
 * Receives the outcome of a deferred page load: a result code, its message and the tag the
 * caller passed with the load.
 */
public interface AlreadyRequestedClickListener {
    void onResult(int code, String message, String tag);
}
