/*
 * Opens the system notification settings from the top activity and reports whether notifications
 * are enabled for the host context.
 */
package com.baidu.chengpian.shared.services

import app.util5.ActivityStackManager
import app.push.NotificationUtils
import platform.UpdateChecker
import stats2.ProtocolManager

class LoginCheckerImpl  : UpdateChecker {
    override fun checkUpdate() {
        val activity = ActivityStackManager.getInstance().topActivity
        if (activity != null) {
            NotificationUtils.openNotificationSettings(activity)
        }
    }

    override fun requestUpdateStatus(onResult: (Boolean) -> Unit) {
        // Any error while checking, including one from the host provider, is reported as false so
        // the caller still gets a result.
        try {
            onResult.invoke(NotificationUtils.isEnabled(ProtocolManager.getInstance().getHostProvider().getContext()))
        } catch (e: Throwable){
            onResult.invoke(false);
            e.printStackTrace();
        }
    }
}
