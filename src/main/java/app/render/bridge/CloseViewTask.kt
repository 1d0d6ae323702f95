package app.render.bridge

import app.render2.JsonResultListener
import app.render2.ResultDispatcher
import org.json.JSONObject

/**
 * Sends the template request that the renderer built and hands the answer to its listener.
 */
class CloseViewTask : ResultDispatcher {

    override fun dispatch(result: JSONObject?, listener: JsonResultListener?) {
        RenderCacheManager.start(result, listener)
    }
}
