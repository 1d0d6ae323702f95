/*
 * Holds one RecyclerView row whose itemView is the controller's component view, or defView when
 * there is none. bindData passes JSON straight to the controller. bindItemClickEvent first reports
 * the bind through onItemBind. It then puts click listeners on the item view and, for the two
 * known container types, on their nested native components. Each listener sends the holder's
 * adapterPosition as it was at bind time.
 */
package com.baidu.chengpian.render.childview.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.component.ChildViewContainer
import app.component.Component2
import app.render2.ComponentController
import com.baidu.chengpian.render.childview.JsonMultipleTempView
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import org.json.JSONObject

class JsonViewHolder constructor(
    private val viewBuilder: ComponentController?,
    defView: JsonRelativeLayout
) : RecyclerView.ViewHolder(viewBuilder?.getComponentView() ?: defView) {
    private val boundPositions: LinkedHashSet<Int> = LinkedHashSet()

    fun getViewBuilder(): ComponentController? {
        return viewBuilder
    }

    /**
     * Views that are not ChildViewContainer have no viewInfo and always get a listener; only a
     * viewInfo marked unclickable skips it. The custom event is looked up once, here, and sent as
     * actionId.
     */
    private fun bindClickListener(view: View, position: Int, mAdapter: JsonRecyclerAdapter) {
        val viewInfo = (view as? ChildViewContainer)?.getLifeCycle()?.viewInfo
        val customEvent = viewInfo?.customEvent("")
        if (viewInfo != null && !viewInfo.isClickable()) {
            return
        }
        view.setOnClickListener { clickedView ->
            // 未绑定到有效位置时不分发点击
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            mAdapter.onItemClickListener?.onItemClick(mAdapter, clickedView, position, customEvent)
        }
    }

    fun bindData(jsonObject: JSONObject?) {
        viewBuilder?.bind(jsonObject)
    }

    fun bindItemClickEvent(mAdapter: JsonRecyclerAdapter?, holder: JsonViewHolder?) {
        // Nothing happens for a null holder or a null adapter.
        if (holder == null) {
            return
        }
        mAdapter?.let { adapter ->
            adapter.onItemClickListener
                ?.onItemBind(adapter, holder.itemView, holder.adapterPosition, "")
            val position = holder.adapterPosition
            val itemView = holder.itemView
            bindClickListener(itemView, position, adapter)
            // The layout adds itself before its descendants, so its own listener is set again in
            // the loop. Other view types get only the itemView listener.
            if (itemView is JsonRelativeLayout) {
                val childViews: MutableList<Component2> = ArrayList()
                childViews.add(itemView)
                itemView.getChildNativeViews(itemView, childViews)
                for (child in childViews) {
                    bindClickListener(child.getComponentView(), position, adapter)
                }
            } else if (itemView is JsonMultipleTempView) {
                val childViews: MutableList<Component2?> = ArrayList()
                itemView.getChildNativeViews(childViews)
                for (child in childViews) {
                    // Null children and children without a view are skipped.
                    child?.getComponentView()?.let { bindClickListener(it, position, adapter) }
                }
            }
        }
    }
}
