/*
 * Coordinates the template cache for business 1001. init wires up cache storage, click and
 * render-failure listeners and loads the component, destroy undoes those registrations, and start
 * issues the template request. start stores the request body and result listener in shared
 * singleton fields, and the response callback reads them when the response arrives. A later start
 * therefore replaces both, and an earlier in-flight response goes to the newer listener with the
 * newer body.
 */
package app.render.bridge

import app.download.StatusCallback
import app.httpclient.HttpClientManager2
import app.render2.CacheRegistry
import app.render2.ComponentRegistry
import app.render2.JsonResultListener
import com.baidu.chengpian.base.config.WKConfig
import com.baidu.chengpian.jsonrender.RenderListener
import cache.CacheModule
import initializer.CacheInitializer
import org.json.JSONObject
import registry.ClickListenerRegistry
import registry.RenderFailRegistry
import stats2.ProtocolManager

object RenderCacheManager {

    private var requestBody: JSONObject? = null

    private var renderCallback: JsonResultListener? = null

    fun getRequestBody(): JSONObject? {
        return RenderCacheManager.requestBody
    }

    fun getRenderCallback(): JsonResultListener? {
        return RenderCacheManager.renderCallback
    }

    fun start(params: JSONObject?, callback: JsonResultListener?) {
        initCache(params, callback)
    }

    /**
     * The fields are set before the GET is sent so that CacheResponseCallback finds them however
     * soon the response returns.
     */
    fun initCache(params: JSONObject?, callback: JsonResultListener?) {
        RenderCacheManager.renderCallback = callback
        RenderCacheManager.requestBody = params
        val requestParams = CacheRequestParams()
        HttpClientManager2.getInstance().getWithParams(
            requestParams.getTemplateUrl(),
            requestParams.buildParams(params),
            CacheResponseCallback()
        )
    }

    fun init() {
        // Nothing is set up when the main page is disabled or no application context is available.
        if (!WKConfig.mainPageEnabled) return

        val context = ProtocolManager.getInstance().getHostProvider()?.getApplication()?.getApplicationContext() ?: return

        CacheInitializer.initialize(context)

        CacheModule.registerDefaultFactory()

        // The null check keeps repeated init calls from creating and registering a second click
        // listener. destroy clears it, so a later init registers again.
        if (RenderClickActions.getClickListener() == null) {
            RenderClickActions.initListener()
            val listener = RenderClickActions.getClickListener()
            if (listener != null) {
                ClickListenerRegistry.register("1001", listener)
            }
        }

        val renderListener = RenderListener
        if (renderListener.getFailListener() == null) {
            renderListener.installDefaultFailListener()
            renderListener.getFailListener()?.let { failListener ->
                RenderFailRegistry.register(failListener)
            }
        }

        val params = JSONObject()
        params.put("businessId", "1001")
        params.put("new_cache", "1")
        ComponentRegistry.getViewFactory()?.loadComponent(context, params, CloseViewTask())
    }


    /**
     * Each listener is unregistered before its reference is cleared, since clearing first would
     * leave nothing to pass to unregister.
     */
    fun destroy() {
        val businessId = "1001"
        ComponentRegistry.getViewFactory()?.setStyle(businessId)
        CacheRegistry.remove(businessId)

        val renderListener = RenderListener
        renderListener.getFailListener()?.let {
            RenderFailRegistry.unregister(it)
        }
        renderListener.clearFailListener()

        RenderClickActions.getClickListener()?.let {
            ClickListenerRegistry.unregister(businessId, it)
        }
        RenderClickActions.clearListener()
    }

    class CacheResponseCallback : StatusCallback() {

        override fun onSuccess(code: Int, jsonString: String?) {
            // A null body or unparsable JSON drops the response, and the listener is then never
            // called, just as on failure.
            if (jsonString == null) return
            try {
                val data = JSONObject(jsonString)
                val callback = RenderCacheManager.getRenderCallback()
                callback?.onResult(RenderCacheManager.getRequestBody(), data)
            } catch (e: Exception) {
                // malformed responses are ignored
            }
        }

        override fun onFailure(code: Int, errorMsg: String?) {
            // failures are ignored
        }
    }
}
