/*
 * Connects the render2 event-routing interface to RenderEntry. route reads an action name and a
 * business id from the JSON, then clears caches or opens a URL. The other two methods forward
 * straight to RenderEntry. A null Context falls back to the one from HostEnvironment.
 */
package app.render3

import android.content.Context
import app.render.RenderEntry
import app.render2.EventRouter
import app.render2.ComponentController
import app.render2.JsonResultListener
import app.render2.RenderConfig
import app.render2.ResultDispatcher
import org.json.JSONObject

class ActionBridge : EventRouter {

    override fun route(context: Context?, json: JSONObject?, resultCallback: JsonResultListener?) {
        // Returns early when neither context source gives a Context or json is null; route never
        // calls resultCallback.
        if ((context ?: HostEnvironment.getContext()) == null || json == null) return
        val action = json.optString("invoke_action", "")
        val bizId = json.optString("business_id", "")
        // An empty or unrecognised invoke_action matches no branch and does nothing.
        when (action) {
            "releaseStyle" -> RenderEntry.getInstance().clearBusinessCache(bizId)
            "releaseAll" -> RenderEntry.getInstance().clearCache(bizId)
            "openPageByScheme" -> {
                val url = json.optString("page_scheme", "")
                RenderEntry.getInstance().openUrl(context ?: HostEnvironment.getContext(), url)
            }
            "release" -> RenderEntry.getInstance().clearAllCaches()
        }
    }

    override fun createComponent(config: RenderConfig?): ComponentController? {
        return RenderEntry.getInstance().createView(config)
    }

    override fun loadComponent(context: Context?, json: JSONObject?, resultCallback: ResultDispatcher?) {
        val ctx = context ?: HostEnvironment.getContext() ?: return
        RenderEntry.getInstance().loadTemplate(ctx, json, resultCallback)
    }
}
