/*
 * Reads one animation's type, start and end coordinates, timing, repeat settings and fill mode
 * from short JSON keys. Parsing runs once from init. An exception stops it midway and leaves the
 * later fields at their declared defaults.
 */
package com.baidu.chengpian.render.model

import app.render3.HostEnvironment
import org.json.JSONObject

class AnimationInfo(data: JSONObject, businessId: String?, wrapSize: Boolean) : NativeViewInfo.ViewInfoBase(businessId, wrapSize) {
    // 动画类型
    var type: String = ""
    // 起点坐标
    var startX: Float = 0f
    var startY: Float = 0f
    // 终点坐标
    var endX: Float = 0f
    var endY: Float = 0f
    // 动画时长 (毫秒)
    var duration: Long = 0
    // 开始时间 (毫秒)
    var startTime: Long = 0
    // 重复次数
    var repeatCount: Int = 0
    // 重复模式
    var repeatMode: Int = RM_NONE
    // 结束时动画状态
    var fillMode: String? = null

    init {
        parseFields(data)
    }

    fun parseFields(json: JSONObject) {
        try {
            type = json.optString(JSON_TYPE)
            // An absent coordinate becomes -1, not the declared 0.
            startX = json.optDouble(JSON_START_X, -1.0).toFloat()
            startY = json.optDouble(JSON_START_Y, -1.0).toFloat()
            endX = json.optDouble(JSON_END_X, -1.0).toFloat()
            endY = json.optDouble(JSON_END_Y, -1.0).toFloat()
            // JSON gives seconds, so dur 1.5 becomes 1500 ms; fractions below 1 ms are truncated.
            duration = (json.optDouble(JSON_DURATION, 0.0) * 1000).toLong()
            startTime = (json.optDouble(JSON_START_TIME, 0.0) * 1000).toLong()
            // A missing count defaults to 1, unlike the field's initial 0.
            repeatCount = json.optInt(JSON_REPEAT_COUNT, 1)
            repeatMode = json.optInt(JSON_REPEAT_MODE, RM_NONE)
            // optString returns an empty string for a missing key, so a completed parse leaves
            // fillMode empty rather than null.
            fillMode = json.optString(JSON_FILL_MODE)
        } catch (e: Exception) {
            if (HostEnvironment.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val JSON_START_X = "sx"
        private const val JSON_START_Y = "sy"
        private const val JSON_END_X = "ex"
        private const val JSON_END_Y = "ey"
        private const val JSON_DURATION = "dur"
        private const val JSON_START_TIME = "st"
        private const val JSON_REPEAT_COUNT = "rec"
        private const val JSON_REPEAT_MODE = "rm"
        private const val JSON_FILL_MODE = "fm"
        private const val JSON_TYPE = "ty"
        /**
         * Repeat mode used when "rm" is absent.
         */
        const val RM_NONE: Int = -1
    }
}
