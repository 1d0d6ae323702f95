/*
 * Holds the single click listener for rendered views and turns each click into actions. The
 * listener ignores other business ids, walks the click info's "actions" array in order and
 * dispatches each object by its type string to ExtActionHandler.
 */
package app.render.bridge

import android.view.View
import com.baidu.chengpian.render.interfaces.listener.IRenderClickActionListener
import org.json.JSONArray
import org.json.JSONObject

object RenderClickActions {

    private var clickListener: IRenderClickActionListener? = null

    fun getClickListener(): IRenderClickActionListener? {
        return clickListener
    }

    fun clearListener() {
        clickListener = null
    }

    fun initListener() {
        clickListener = object : IRenderClickActionListener {
            override fun onRenderClick(businessId: String?, view: View?, clickInfoObj: JSONObject?) {
                if ("1001" != businessId) return

                try {
                    val clickActions: JSONArray? = clickInfoObj?.optJSONArray("actions")
                    if (clickActions != null) {
                        val len: Int = clickActions.length()
                        for (idx in 0..<len) {
                            val actionObj: JSONObject? = clickActions.optJSONObject(idx)
                            if (actionObj == null) continue
                            val type = actionObj.optString("type")
                            // Type "0" is skipped here, types other than "1", "2" and "3" do
                            // nothing in dispatchAction, and non-object entries are skipped, so
                            // later actions still run.
                            if ("0" == type) continue
                            dispatchAction(type, actionObj)
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown here stops the remaining actions of this click.
                    // Exceptions raised inside the handlers are caught there and do not reach this
                    // point.
                    e.printStackTrace()
                }
            }
        }
    }

    fun dispatchAction(type: String?, actionObj: JSONObject?) {
        if (type == null) return
        when (type) {
            "1" -> ExtActionHandler.sendUbcStatistic(actionObj)   // 打点
            "2" -> ExtActionHandler.openScheme(actionObj)         // 打开scheme
            "3" -> ExtActionHandler.showToast(actionObj)          // Toast
        }
    }
}
