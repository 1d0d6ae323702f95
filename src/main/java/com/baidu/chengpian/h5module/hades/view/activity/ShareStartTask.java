package com.baidu.chengpian.h5module.hades.view.activity;

import app.account.ServiceRegistry;

public class ShareStartTask implements Runnable {
    public final BenefitShareActivity activity;

    public ShareStartTask(BenefitShareActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs on the main thread once shareRootLayout is attached to the window, and nothing is
     * shown if the layout was never bound.
     */
    @Override
    public void run() {
        if (activity.shareRootLayout != null) {
            ServiceRegistry.getInstance().getShelfManager().showDetailPopup(activity, activity.shareRootLayout,
                activity.imagePath, activity.imageFilePath,
                new ShareDismissListener(this), 22);

        }
    }
}
