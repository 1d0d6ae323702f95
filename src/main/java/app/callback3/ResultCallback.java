/*
 * Callback that receives objects tagged with a call id, through either onMessage or onResult.
 */
package app.callback3;

public interface ResultCallback {
    void onMessage(int callId, Object object);

    void onResult(int callId, Object object);
}
