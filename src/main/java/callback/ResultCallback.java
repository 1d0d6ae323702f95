package callback;

/**
 * The answer of a task that loads or updates data: onSuccess with the code and the data, onFail
 * with the code and what went wrong.
 */
public interface ResultCallback {

    void onSuccess(int retCode, Object data);

    void onFail(int retCode, Object errorInfo);
}
