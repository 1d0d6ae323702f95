package registry

import android.view.View
import com.baidu.chengpian.render.interfaces.listener.IRenderClickActionListener
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Click listeners of rendered views, by business id. A click carrying common actions is handed to
 * every listener registered for its business.
 */
object ClickListenerRegistry {

    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<IRenderClickActionListener>>()

    fun register(businessId: String?, listener: IRenderClickActionListener?) {
        if (businessId.isNullOrEmpty() || listener == null) return
        listeners.getOrPut(businessId) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    fun unregister(businessId: String?, listener: IRenderClickActionListener?) {
        if (businessId.isNullOrEmpty() || listener == null) return
        listeners[businessId]?.remove(listener)
    }

    fun dispatchClick(businessId: String?, view: View?, clickInfo: JSONObject?) {
        if (businessId.isNullOrEmpty()) return
        listeners[businessId]?.forEach { listener ->
            // One failing listener does not keep the click from the others.
            try {
                listener.onRenderClick(businessId, view, clickInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
