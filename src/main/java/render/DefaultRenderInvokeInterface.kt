package render

import android.content.Context
import com.baidu.chengpian.render.interfaces.ICallbackHandler
import com.baidu.chengpian.render.interfaces.RenderInvokeInterface
import org.json.JSONObject

/** Used while no host has installed its own interface: events are dropped and no callback is made. */
class DefaultRenderInvokeInterface : RenderInvokeInterface {
    override fun handleHostEvent(context: Context?, paramJson: JSONObject?, callback: ICallbackHandler?) {
    }
}
