/*
 * Adapts a RadioGroup checked-change callback into a call to DebugSwitchPage.onPassRadioChecked,
 * passing along the page and both references it was built with.
 */
package com.baidu.chengpian.debugtool.wktools

import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class DebugSwitchListener(val page: DebugSwitchPage, val firstRef: Ref.ObjectRef<Any?>, val secondRef: Ref.ObjectRef<Any?>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        DebugSwitchPage.onPassRadioChecked(page, firstRef, secondRef, group, checkedId)
    }

}
