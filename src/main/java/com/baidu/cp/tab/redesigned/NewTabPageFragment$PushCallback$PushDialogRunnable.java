/*
 * Shows the push-notification permission dialog on the top valid activity and records it on the
 * fragment. This lets ProfileGuideRunnable see that it is showing and hold back its own dialog.
 */
package com.baidu.cp.tab.redesigned;

import android.app.Activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpPushNotificationDialog;

import app.util5.ActivityStackManager;

public class NewTabPageFragment$PushCallback$PushDialogRunnable implements Runnable {
    public final NewTabPageFragment$PushCallback callback;

    public NewTabPageFragment$PushCallback$PushDialogRunnable(NewTabPageFragment$PushCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The top activity is used rather than the fragment's own, so the dialog still appears if
        // another screen is on top; with no valid activity nothing is shown or reported.
        Activity activity = ActivityStackManager.getInstance().getTopValidActivity();
        if (activity != null) {
            CpPushNotificationDialog pushNotificationDialog = new CpPushNotificationDialog(activity, "post");
            // Stored before show so the fragment's reference is in place as soon as the dialog is
            // visible.
            callback.fragment.pushDialog = pushNotificationDialog;
            pushNotificationDialog.show();
            BdStatisticsService.getInstance().sendEvent("10571", "act_id", "10571", "noticeType", 1);
        }
    }
}
