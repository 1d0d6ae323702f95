/*
 * Resets the checker's notificationGuideShown flag whenever the notification guide closes, so a
 * later showNotificationGuide call is not blocked by a flag left set.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.content.DialogInterface;

public class PermissionsChecker$NotificationGuideDismissListener implements DialogInterface.OnDismissListener {
    private final PermissionsChecker checker;

    public PermissionsChecker$NotificationGuideDismissListener(PermissionsChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        PermissionsChecker.setNotificationGuideShown(checker, false);
    }
}
