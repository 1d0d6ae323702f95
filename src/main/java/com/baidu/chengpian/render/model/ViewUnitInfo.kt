/*
 * Reads the integer type (ty) and series (se) from the um child of the given JSON at construction;
 * both stay 0 when data, um or a key is absent.
 */
package com.baidu.chengpian.render.model

import com.baidu.chengpian.render.utils.NativeParseUtils
import app.render3.HostEnvironment
import org.json.JSONObject

/**
 * 封装 um 节点中的类型（ty）与序列（se）数据。
 *
 * @param data 含 um 节点的 JSON 数据
 */
class ViewUnitInfo(
    data: JSONObject?,
    id: String?,
    ws: Boolean
) : NativeViewInfo.ViewInfoBase(id, ws) {

    var type: Int = 0
        private set

    var series: Int = 0
        private set

    init {
        parseData(data)
    }

    /**
     * 解析 um 配置节点。
     */
    private fun parseData(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        try {
            NativeParseUtils.getJsonObject(jsonObject, "um")?.let { um ->
                type = um.optInt("ty", 0)
                series = um.optInt("se", 0)
            }
        } catch (ignored: Exception) {
            // Parse errors are swallowed so a bad node leaves the defaults instead of failing
            // construction; the trace prints only in debug mode.
            if (HostEnvironment.isDebugMode()) {
                ignored.printStackTrace()
            }
        }
    }

    companion object
}
