/*
 * Runnable that startGoodsPayFlow posts on a rapid tap, before any login check. Running it shows
 * the short 操作过快 toast.
 */
package app.renbetor;

import android.app.Activity;

import component.toolkit.utils.toast.WenkuToast;

/**
 * UI任务：提示操作过快
 */
class ShowTooFastToast implements Runnable {
    private final H5PayController owner;
    private final Activity activity;

    ShowTooFastToast(H5PayController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        WenkuToast.showShort(activity, "操作过快");
    }
}
