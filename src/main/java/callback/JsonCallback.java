package callback;

/**
 * Receives the answer to a request whose body is text (usually JSON): onSuccess with the HTTP
 * status and the body, onFailure with the status and a description of the error.
 */
public abstract class JsonCallback {

    public abstract void onSuccess(int statusCode, String body);

    public void onFailure(int statusCode, String error) {
    }
}
