package com.baidu.chengpian.render.childview

import android.content.Context
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo

/**
 * A button node: a clickable container whose label and icon are its child nodes. Clicks are wired by
 * the renderer like those of any other clickable node.
 */
class JsonButtonView(context: Context, viewInfo: NativeViewInfo?) : JsonRelativeLayout(context, viewInfo) {
    init {
        isClickable = true
    }
}
