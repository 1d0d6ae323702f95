/*
 * Restores the activity window to full opacity through PayBridgeEvent.dimWindowOf when the
 * purchase dialog reports a reset or a state change.
 */
package app.renbetor;

import android.app.Activity;

import app.callback2.StatusCallback;

public class PayDialogCallback implements StatusCallback {

    private final PayBridgeEvent bridge;
    private final Activity activity;

    public PayDialogCallback(PayBridgeEvent bridge, Activity activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void onReset() {
        PayBridgeEvent.dimWindowOf(bridge, activity, false);
    }

    /**
     * Both flags are ignored; every state change undims the window.
     */
    @Override
    public void onStateChanged(boolean state, boolean force) {
        PayBridgeEvent.dimWindowOf(bridge, activity, false);
    }
}
