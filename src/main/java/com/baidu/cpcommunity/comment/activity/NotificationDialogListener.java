/*
 * Handles the notification dialog's two buttons. Confirm opens the system notification settings
 * for this activity and records a statistics action. Close only shows a fixed reminder toast.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.comment.widget.CommunityNotificationDialog;

import component.toolkit.utils.toast.WenkuToast;

import app.push.NotificationUtils;

public class NotificationDialogListener implements CommunityNotificationDialog.OnClickListener {
    private final CommunityPlainTextDetailActivity activity;

    public NotificationDialogListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        NotificationUtils.openNotificationSettings(this.activity);
        // Tracked after settings are opened, using a fixed action id.
        BdStatisticsService.getInstance().trackAction("10420");
    }

    @Override
    public void onClose() {
        WenkuToast.show("开启通知，配方开放后会收到提醒哦～");
    }
}
