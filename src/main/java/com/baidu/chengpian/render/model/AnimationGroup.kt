/*
 * Builds a list of AnimationInfo objects from the "an" array of a JSON object when the object is
 * constructed. Each element is parsed by AnimationInfo with the same businessId and wrapSize.
 * Parse errors are swallowed and printed only in debug mode.
 */
package com.baidu.chengpian.render.model

import app.render3.HostEnvironment
import com.baidu.chengpian.render.utils.NativeParseUtils
import org.json.JSONObject

class AnimationGroup(
    data: JSONObject?,
    private val businessId: String?,
    private val wrapSize: Boolean
) : NativeViewInfo.ViewInfoBase(businessId, wrapSize) {
    private fun parseAnimations(json: JSONObject?) {
        if (json == null) {
            return
        }
        try {
            val anArray = NativeParseUtils.getJsonArray(json, JSON_AN_ARRAY)
            if (anArray != null) {
                animations = ArrayList<AnimationInfo>()
                // getJSONObject throws on a non-object element, which ends the loop and keeps only
                // the items added before it.
                for (i in 0 until anArray.length()) {
                    val itemObject = anArray.getJSONObject(i)
                    if (itemObject != null) {
                        animations?.add(
                            AnimationInfo(
                                itemObject,
                                businessId,
                                wrapSize
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            if (HostEnvironment.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Declared above the init block so its null initializer runs first; below it, this line would
     * wipe the parsed list. It stays null when data or "an" is missing.
     */
    var animations: ArrayList<AnimationInfo>? = null

    init {
        parseAnimations(data)
    }

    companion object {
        private const val JSON_AN_ARRAY = "an" // 动画数组
    }
}
