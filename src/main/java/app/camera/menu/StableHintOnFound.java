/*
 * Shows the "keep the phone steady" toast; it is posted to the main thread when a full-image
 * layout check returns 1.
 */
package app.camera.menu;

import imageutil.ToastHelper;

class StableHintOnFound implements Runnable {
    private final TextSearchCallback owner;

    StableHintOnFound(TextSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastHelper.getInstance().showToast("请保持手机稳定");
    }

}
