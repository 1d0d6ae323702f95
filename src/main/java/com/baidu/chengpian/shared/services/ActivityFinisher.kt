/*
 * Finishes the top activity, if there is one, on every status change; the status and the other
 * arguments are ignored.
 */
package com.baidu.chengpian.shared.services

import app.util5.ActivityStackManager
import platform.StatusListener

class ActivityFinisher : StatusListener {
    override fun onStatusChanged(status: Int, isSelfSafePage: Boolean, extra: Map<String, Any>?) {
        val activity = ActivityStackManager.getInstance().topActivity
        activity?.finish()
    }
}
