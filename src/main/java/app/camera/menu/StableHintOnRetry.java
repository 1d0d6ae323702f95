/*
 * Shows the "keep the phone steady" toast; it is posted after every fifth segmented recognition
 * failure counted by attemptCount.
 */
package app.camera.menu;

import imageutil.ToastHelper;

class StableHintOnRetry implements Runnable {
    private final TextSearchCallback owner;

    StableHintOnRetry(TextSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastHelper.getInstance().showToast("请保持手机稳定");
    }

}
