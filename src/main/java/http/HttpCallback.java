package http;

/**
 * Receives the end of a file download: onSuccess with the saved file's path, onFailure with an
 * error number (the HTTP status, or -1 when no answer came) and a description.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(String filePath);

    public void onFailure(int errNo, String errorMsg) {
    }
}
