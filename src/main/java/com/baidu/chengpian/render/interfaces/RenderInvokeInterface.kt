package com.baidu.chengpian.render.interfaces

import android.content.Context
import org.json.JSONObject

/** Hands render events to the host that installed the render plugin. */
interface RenderInvokeInterface {
    fun handleHostEvent(context: Context?, paramJson: JSONObject?, callback: ICallbackHandler?)
}
