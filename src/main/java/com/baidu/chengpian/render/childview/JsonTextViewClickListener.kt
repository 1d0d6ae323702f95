package com.baidu.chengpian.render.childview

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Forwards clicks to JsonTextView.dispatchClick, passing the shared reference on unchanged.
 */
class JsonTextViewClickListener(val textView: JsonTextView, val clickRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        JsonTextView.dispatchClick(textView, clickRef, view)
    }

}
