/*
 * Callback that receives a uuid, a view and that view's click action JSON.
 */
package com.baidu.chengpian.render.interfaces.listener

import android.view.View
import org.json.JSONObject

interface IRenderClickActionListener {
    fun onRenderClick(uuid: String?, view: View?, clickActionInfo: JSONObject?)
}
