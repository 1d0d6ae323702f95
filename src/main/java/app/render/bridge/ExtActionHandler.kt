/*
 * Carries out single click actions whose parameters sit in the action object's "ext" field:
 * tracking a statistics event by its ubc_id, routing a scheme, or showing a toast message. Each
 * handler catches any Throwable and only prints its stack trace, so a malformed action cannot
 * break the caller's dispatch loop.
 */
package app.render.bridge

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService
import component.toolkit.utils.toast.WenkuToast
import org.json.JSONObject
import app.commondialog.UrlRouter
import app.util5.ActivityStackManager

object ExtActionHandler {

    fun sendUbcStatistic(actionObj: JSONObject?) {
        if (actionObj == null) return
        try {
            val extObj = actionObj.optJSONObject("ext") ?: return
            val ubcId = extObj.optString("ubc_id")
            // optString yields an empty string for a missing ubc_id, so this check skips the
            // tracking call.
            if (ubcId.isNullOrEmpty()) return
            BdStatisticsService.getInstance().trackAction(ubcId)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun openScheme(actionObj: JSONObject?) {
        try {
            val extObj: JSONObject? = actionObj?.optJSONObject("ext")
            val scheme: String? = extObj?.optString("scheme")
            if (scheme != null) {
                // The scheme is routed from whichever activity is on top of the stack at click
                // time, not from the clicked view's own context.
                val activity = ActivityStackManager.getInstance().getTopActivity()
                UrlRouter.getInstance().routeUrlIfReady(activity, scheme)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun showToast(actionObj: JSONObject?) {
        try {
            val extObj: JSONObject? = actionObj?.optJSONObject("ext")
            val msg: String? = extObj?.optString("msg")
            if (msg != null) {
                WenkuToast.show(msg)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
