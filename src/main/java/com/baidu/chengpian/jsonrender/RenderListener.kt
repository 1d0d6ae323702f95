/*
 * Keeps one shared, replaceable render-failure listener that callers read through getFailListener;
 * the default one forwards failures with code "1001" to the statistics service along with the
 * failure data.
 */
package com.baidu.chengpian.jsonrender

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService
import com.baidu.chengpian.render.interfaces.listener.IRenderFailListener
import org.json.JSONObject

object RenderListener {

    /**
     * Starts null, so getFailListener returns null until installDefaultFailListener runs or after
     * clearFailListener.
     */
    private var failListener: IRenderFailListener ?= null

    fun getFailListener(): IRenderFailListener? {
        return failListener
    }

    fun installDefaultFailListener() {
        failListener = StatisticsFailListener()
    }

    fun clearFailListener() {
        failListener = null
    }

    internal class StatisticsFailListener : IRenderFailListener {

        override fun onRenderFail(code: String?, data: JSONObject) {
            // With the literal on the left, a null code compares false instead of throwing.
            if ("1001" == code) {
                // 错误码为 1001 时上报统计事件
                BdStatisticsService.getInstance().sendEvent("10280",
                        "act_id", "10280", "ext", data.toString())
            }
        }
    }

}
