/*
 * Forwards a click to JsonTextView.dispatchClick along with the text view and the matcher held in
 * clickRef, and ignores the click when the view is null.
 */
package com.baidu.chengpian.render.childview

import android.view.View
import kotlin.jvm.internal.Ref

class JsonTextViewClickListener(val textView: JsonTextView, val clickRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        @Suppress("UNCHECKED_CAST")
        JsonTextView.dispatchClick(textView, clickRef as Ref.ObjectRef<java.util.regex.Matcher>, view ?: return)
    }

}
