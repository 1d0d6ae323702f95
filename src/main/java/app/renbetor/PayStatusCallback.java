/*
 * Callback that showBookPayDialog hands to the buy dialog after dimming the window. Both
 * onStateChanged, whose arguments are ignored, and onReset restore full alpha through
 * setWindowDimmed(false).
 */
package app.renbetor;

import android.app.Activity;

import app.callback2.StatusCallback;

/**
 * 支付状态回调：恢复窗口亮度
 */
class PayStatusCallback implements StatusCallback {
    private final H5PayController owner;
    private final Activity activity;

    PayStatusCallback(H5PayController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean isChecked, boolean isGuest) {
        owner.setWindowDimmed(activity, false);
    }

    @Override
    public void onReset() {
        owner.setWindowDimmed(activity, false);
    }
}
