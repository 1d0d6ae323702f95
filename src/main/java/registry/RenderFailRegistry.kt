package registry

import com.baidu.chengpian.render.interfaces.listener.IRenderFailListener
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Render failures: each one recorded is reported to every registered fail listener.
 */
object RenderFailRegistry {

    private val listeners = CopyOnWriteArrayList<IRenderFailListener>()

    fun register(listener: IRenderFailListener?) {
        if (listener != null) listeners.addIfAbsent(listener)
    }

    fun unregister(listener: IRenderFailListener?) {
        if (listener != null) listeners.remove(listener)
    }

    /**
     * A null report is passed on as an empty object.
     */
    fun record(businessId: String?, report: JSONObject?) {
        val data = report ?: JSONObject()
        listeners.forEach { listener ->
            try {
                listener.onRenderFail(businessId, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
