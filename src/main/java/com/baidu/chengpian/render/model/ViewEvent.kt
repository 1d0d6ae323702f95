/*
 * Bundles a triggered event's view, type, info and params; a null or empty name falls back to the
 * info's event name.
 */
package com.baidu.chengpian.render.model

import android.view.View
import org.json.JSONObject

/**
 * 触发事件描述对象。
 *
 * 封装触发的控件、事件类型、控件信息及事件参数。
 */
class ViewEvent(
    var view: View?,
    val eventType: String?,
    val info: NativeViewInfo?
) {

    var params: JSONObject? = null

    /**
     * 事件名。
     * 若未显式指定则取控件信息中的事件名。
     */
    var name: String? = null
        get() = if (field.isNullOrEmpty()) info?.getEventName("") else field

    companion object
}
