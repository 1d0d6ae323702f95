/*
 * Selects a child object of the settings JSON by model name, falling back to the nc entry when
 * that child is absent; resolveJson first maps a view's config key to a model name.
 */
package com.baidu.chengpian.render.model

import android.text.TextUtils
import com.baidu.chengpian.render.utils.NativeParseUtils
import app.config.JsonPathReader
import org.json.JSONObject

/**
 * settings 节点读取包装器。
 *
 * 按模型名读取 settings 根节点下的子配置，缺失时退回 nc 配置。
 */
class SettingsReader(private val data: JSONObject?) {

    /**
     * 用视图信息的配置键查出模型名，再读取对应配置；模型名为空时使用 nc。
     */
    fun resolveJson(jsonPath: JsonPathReader?, info: NativeViewInfo.ViewInfoKey?): JSONObject? {
        var model = "nc"
        val configKey = info?.getConfigKey()
        if (configKey != null) {
            model = jsonPath?.getString(configKey, "nc").orEmpty()
        }
        // A null jsonPath makes model empty, so it is reset to nc here.
        if (TextUtils.isEmpty(model)) {
            model = DEFAULT_MODEL
        }
        return getJson(model)
    }

    /**
     * 直接获取 settings 节点下的某个子节点。
     */
    fun getJson(key: String): JSONObject? {
        val json = NativeParseUtils.getJsonObject(data, key)
        // Checking the key ends the recursion, since getDefaultJson calls back with nc; a missing
        // nc entry yields null.
        if (json == null && key != "nc") {
            return getDefaultJson()
        }
        return json
    }

    /**
     * 返回默认的 nc 配置。
     */
    fun getDefaultJson(): JSONObject? = getJson(DEFAULT_MODEL)

    companion object {
        private const val DEFAULT_MODEL = "nc"
    }
}
