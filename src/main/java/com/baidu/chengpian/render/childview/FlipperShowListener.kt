/*
 * Turns the adapter's view-show callback into a "show" ViewEvent, which carries the adapter item
 * at that position as its params and goes to the flipper's event listener.
 */
package com.baidu.chengpian.render.childview

import android.view.View
import com.baidu.chengpian.render.childview.flipper.FlipperAdapter
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent

internal class FlipperShowListener(private val flipperView: JsonFlipperView,
                                   private val info: NativeViewInfo) : FlipperAdapter.OnViewShowListener {
    override fun onViewShow(position: Int, view: View?) {
        val jo = flipperView.flipperAdapter?.getItem(position)
        // A position with no adapter item, or a flipper with no adapter, produces no event.
        if (jo == null) {
            return
        }
        val event = ViewEvent(view, "show", info)
        event.params = jo
        event.name = "show"
        flipperView.eventListener?.onEventDone(event)
    }
}
