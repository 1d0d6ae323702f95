/*
 * Runnable that startBuyCommandPay posts instead of paying when a rapid tap is detected. Running
 * it shows the short 操作过快 toast on the captured activity.
 */
package app.renbetor;

import android.app.Activity;

import component.toolkit.utils.toast.WenkuToast;

/**
 * UI任务：提示操作过快
 */
class BuyTooFastToast implements Runnable {
    private final H5PayController owner;
    private final Activity activity;

    BuyTooFastToast(H5PayController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        WenkuToast.showShort(activity, "操作过快");
    }
}
