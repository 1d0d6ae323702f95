/*
 * Request callback in which onSuccess must be implemented and onError is optional and does nothing
 * by default.
 */
package stats2;

public abstract class ResultCallback {

    public void onError(int code, Object data) {
    }

    public abstract void onSuccess(int code, Object data);
}
