/*
 * Reads per-module configuration from the CacheRegistry entry found by module name and built
 * through buildParams, exposing it as JSON, a string, a Typeface or a core-key check; the shared
 * instance comes from a holder object.
 */
package com.baidu.chengpian.render.utils

import android.graphics.Typeface
import app.render2.CacheRegistry
import org.json.JSONObject

/**
 * 渲染配置读取入口，按模块名读取缓存中的配置数据。
 *
 * 提供 JSONObject / String / Typeface 等配置内容的读取。
 */
class RenderConfigManager {

    fun getJson(moduleName: String?): JSONObject? = CacheRegistry.singleton.find(moduleName)?.buildParams("", null)

    fun getString(moduleName: String?, key: String?): String? {
        if (moduleName.isNullOrEmpty() || key.isNullOrEmpty()) return null
        val data = getJson(moduleName)
        return data?.optString(key)
    }

    fun getTypeface(moduleName: String?, key: String?): Typeface? {
        if (moduleName.isNullOrEmpty() || key.isNullOrEmpty()) return null
        val data = getJson(moduleName)
        val value = data?.opt(key)
        // A stored value that is not a Typeface gives null.
        return value as? Typeface
    }

    /**
     * 判断 key 是否出现在模块 is_core 配置的逗号分隔列表中。
     */
    fun isCore(moduleName: String?, key: String?): Boolean {
        val coreSettings = getString(moduleName, "is_core")
        // The key must appear wrapped in commas, e.g. ",a,b," contains ",b," but not ",ab,".
        return coreSettings?.contains(",$key,") ?: false
    }

    companion object {

        private val instance: RenderConfigManager = SingletonHolder.instance

        fun getInstance(): RenderConfigManager = instance
    }

    private object SingletonHolder {
        val instance: RenderConfigManager = RenderConfigManager()
    }
}
