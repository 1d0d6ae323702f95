/*
 * Keeps one process-wide RenderPluginManager that hands every host event to a
 * DefaultRenderInvokeInterface set at construction. Both event methods end in its handleHostEvent.
 */
package com.baidu.chengpian.render.impl

import android.content.Context
import com.baidu.chengpian.render.interfaces.ICallbackHandler
import com.baidu.chengpian.render.interfaces.RenderInvokeInterface
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import render.DefaultRenderInvokeInterface

/**
 * Nps的插件管理器
 *
 */
class RenderPluginManager {
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first reads of instance build only one manager.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RenderPluginManager() }
        val instance by instanceLazy
    }

    private var invokeInterface: RenderInvokeInterface = DefaultRenderInvokeInterface()

    fun getNpsInvokeInterface() = invokeInterface

    fun handleHostEvent(context: Context?, paramJson: JSONObject? = null, callback: ICallbackHandler? = null) {
        invokeInterface.handleHostEvent(context, paramJson, callback)
    }

    /**
     * Forwards with no callback, and paramJson must be non-null here.
     */
    fun handleHostMessageEvent(context: Context?, paramJson: JSONObject) {
        handleHostEvent(context, paramJson)
    }
}
