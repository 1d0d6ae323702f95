package common;

/**
 * The callback of a request or an action that answers later: onSuccess with a code and the result,
 * onError with a code and what went wrong. Both do nothing unless overridden.
 */
public class ResponseCallback {

    public void onSuccess(int code, Object result) {
    }

    public void onError(int code, Object error) {
    }
}
