package app.download;

/**
 * Successful responses arrive as the HTTP code plus body string; failures are ignored unless
 * overridden.
 */
public abstract class StatusCallback implements ErrorCallback {
    public abstract void onSuccess(int code, String result);

    public void onProgress(long progress, long total) {

    }

    @Override
    public void onFailure(int code, String result) {

    }
}
