package callback;

/**
 * Result of a data request: onSuccess with two counters, a time value and the loaded object, or
 * onFailure with an error code and message.
 */
public interface ModelCallback {
    void onSuccess(int process, int total, long time, Object data);

    void onFailure(int errorCode, String errorMsg);
}
