/*
 * Closes the BenefitShareActivity when the share popup is dismissed, so leaving the popup also
 * leaves the screen.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.widget.PopupWindow;

public class ShareDismissListener implements PopupWindow.OnDismissListener {
    public final ShareStartTask task;

    public ShareDismissListener(ShareStartTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss() {
        task.activity.finish();
    }
}
