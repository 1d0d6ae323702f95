/*
 * Callback that receives the uuid and the raw JSON of a failed render.
 */
package com.baidu.chengpian.render.interfaces.listener

import org.json.JSONObject

interface IRenderFailListener {
    fun onRenderFail(uuid: String?, rawJson: JSONObject)
}
