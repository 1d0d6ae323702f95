/*
 * Receives the status code and body string; failures are ignored by default.
 */
package app.download;

public abstract class CodeCallback implements ErrorCallback {
    public abstract void onResult(int code, String result);

    @Override
    public void onFailure(int code, String result) {

    }
}
