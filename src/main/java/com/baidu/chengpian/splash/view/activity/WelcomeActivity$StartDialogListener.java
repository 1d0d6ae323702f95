/*
 * Handles the start dialog's button by reopening the privacy dialog, after setDisagreeText changes
 * its disagree label. Nothing happens if that dialog is null or already showing.
 */
package com.baidu.chengpian.splash.view.activity;

import com.baidu.chengpian.splash.view.dialog.TipStartDialog;

public class WelcomeActivity$StartDialogListener implements TipStartDialog.OnGetClickListener {
    public final WelcomeActivity activity;

    public WelcomeActivity$StartDialogListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetClick() {
        if (activity.privacyDialog != null && !activity.privacyDialog.isShowing()) {
            activity.privacyDialog.setDisagreeText();
            activity.privacyDialog.show();
        }
    }
}
