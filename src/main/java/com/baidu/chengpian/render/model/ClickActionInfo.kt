/*
 * Keeps the JSON objects from a node's "actions" array and answers queries about them. Actions
 * whose "common" field is "0" supply shared values such as method. buildResult deep-copies every
 * action, replaces strings containing "@" through a JsonPathReader and wraps the copies in a new
 * {"actions": [...]} object. Parsing happens once in init, so tag and actions must stay declared
 * above the init block, or they would be uninitialized when parseActions runs.
 */
package com.baidu.chengpian.render.model

import app.config.JsonPathReader
import app.image2.DebugLogger
import app.render3.HostEnvironment
import com.baidu.chengpian.render.utils.NativeParseUtils
import org.json.JSONArray
import org.json.JSONObject

class ClickActionInfo(
    uiJsonObj: JSONObject?,
    businessId: String?,
    wrapSize: Boolean
) : NativeViewInfo.ViewInfoBase(businessId, wrapSize) {

    private var tag = "ClickActionInfo"
    val actions = ArrayList<JSONObject>()

    private fun parseActions(json: JSONObject?) {
        if (json != null) {
            try {
                val actionsArray = NativeParseUtils.getJsonArray(json, JSON_ACTIONS)
                DebugLogger.logTagged(tag, "打印actions节点子view的json=$json")
                if (actionsArray != null) {
                    for (i in 0 until actionsArray.length()) {
                        // optJSONObject skips non-object elements instead of throwing.
                        val actionObject = actionsArray.optJSONObject(i)
                        if (actionObject != null) {
                            actions.add(actionObject)
                        }
                    }
                }
            } catch (t: Throwable) {
                if (HostEnvironment.isDebugMode()) {
                    t.printStackTrace()
                }
            }
        }
    }

    fun isCommonZero(): Boolean {
        // True when at least one action has common "0", because getCommonValue then returns that
        // action's own "common" value.
        return "0" == getCommonValue("common")
    }

    /**
     * Checks whether any stored action is flagged common "1".
     */
    fun hasCommonOneAction(): Boolean {
        if (!actions.isEmpty()) {
            for (actionJsonObj in actions) {
                if ("1" == NativeParseUtils.getStringFromJson(
                        actionJsonObj,
                        "common",
                        ""
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun buildResult(reader: JsonPathReader?): JSONObject? {
        if (reader == null) {
            JSONObject()
        }
        val resultJSONObject = JSONObject()
        val actionList: MutableList<JSONObject> = ArrayList()
        try {
            for (obj in actions) {
                // The round trip through a string copies each action, so placeholder resolution
                // never changes the stored actions.
                actionList.add(JSONObject(obj.toString()))
            }
            for (json in actionList) {
                resolvePlaceholders(json, reader)
            }
        } catch (t: Throwable) {
            if (HostEnvironment.isDebugMode()) {
                t.printStackTrace()
            }
        }

        val array = JSONArray()
        val iterator: Iterator<JSONObject> = actionList.iterator()
        // Copies are put into the array in action order.
        for (i in actionList.indices) {
            array.put(i, iterator.next())
        }
        resultJSONObject.put("actions", array)

        DebugLogger.logTagged(tag, "返回给业务方resultJSONObject=$resultJSONObject")
        DebugLogger.logTagged(tag, "原始数据actionList=$actions")
        return resultJSONObject
    }

    val method: String?
        get() = getCommonValue("method")

    fun getCommonValue(tag: String?): String? {
        // Starts empty, so the result is "" when no action has common "0". When several do, the
        // last one wins: two such actions with method a, then b, return b.
        var value: String? = ""
        for (json in actions) {
            if ("0" == NativeParseUtils.getStringFromJson(json, "common", "")) {
                value = NativeParseUtils.getStringFromJson(json, tag, "")
            }
        }
        return value
    }

    fun resolvePlaceholders(json: JSONObject?, reader: JsonPathReader?) {
        if (json != null) {
            try {
                val iterator = json.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = json[key]
                    // Nested objects are resolved in place recursively. Other values, including
                    // arrays, are put back unchanged.
                    if (value is JSONObject) {
                        resolvePlaceholders((if (value is JSONObject) value else null) as JSONObject?, reader)
                    } else if (value is String && value.contains("@")) {
                        // 含 "@" 的值交给 reader 解析，无 reader 时写入 null
                        val parsedValue = reader?.getString(if (value is String) value else null, "")
                        json.put(key, parsedValue)
                    } else {
                        json.put(key, value)
                    }
                }
            } catch (t: Throwable) {
                if (HostEnvironment.isDebugMode()) {
                    t.printStackTrace()
                }
            }
        }
    }

    init {
        parseActions(uiJsonObj)
    }

    companion object {
        private const val JSON_ACTIONS = "actions"
    }
}
