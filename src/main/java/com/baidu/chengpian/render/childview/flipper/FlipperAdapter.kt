/*
 * Adapts a list of JSON objects into views for a JsonFlipperView. A single NativeViewBuilder,
 * configured from the page, template and dark-mode values in NativeViewInfo, creates each new item
 * view and then binds that position's JSON to it. Every view that getView returns gets margins set
 * by the scroll direction. Its width is the screen width minus the flipper's horizontal margins,
 * or its measured text width for JsonTextView items that scroll left or right. Clicks become
 * "marquee_click" events that carry the item's JSON and go to the shared NativeEventListener, and
 * an optional OnViewShowListener hears each item shown.
 */
package com.baidu.chengpian.render.childview.flipper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.image2.DensityUtils2 as DensityUtils
import app.image2.ScreenUtils2 as ScreenUtils
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.childview.JsonFlipperView
import com.baidu.chengpian.render.childview.JsonTextView
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent
import org.json.JSONObject

class FlipperAdapter(
    private var context: Context,
    viewJson: JSONObject,
    private var flipperView: JsonFlipperView?,
    private var nativeViewInfo: NativeViewInfo?,
    private var clickListener: NativeViewBuilder.NativeEventListener?
) :
    BaseAdapter() {

    /**
     * Replaced as a whole by setJsonData; getCount, getItem and getView all read from this list.
     */
    private var jsonData: ArrayList<JSONObject> = ArrayList<JSONObject>()
    /**
     * Grows only when getView creates a new view, so getCellWidth can look up a built view by
     * index.
     */
    private var itemViews = ArrayList<View>()
    /**
     * Pixels; the default of 10 is used unconverted, while a configured spacing is given in dp and
     * converted.
     */
    private var itemSpacing = 10  //item视图间隔
    private var scrollDirection = JsonFlipperView.ScrollDirection.RIGHT.value
    /**
     * Read once at construction, so it won't follow later screen size changes.
     */
    private var availableWidth = ScreenUtils.getScreenWidth(context) // 屏幕宽度
    private var viewBuilder: NativeViewBuilder? = null

    init {
        viewBuilder = NativeViewBuilder(
            viewJson,
            nativeViewInfo?.getPageId() ?: "",
            nativeViewInfo?.getTemplateId() ?: "",
            nativeViewInfo?.isDarkMode() ?: false
        )

        // 解析 ScrollConfig
        val scrollConfig: NativeViewInfo.ScrollConfig? = nativeViewInfo?.getScrollConfig()
        // Without a scroll config the direction stays RIGHT and the spacing keeps its default.
        if (scrollConfig != null) {
            scrollDirection = scrollConfig.getDirection(0)
            itemSpacing = DensityUtils.dpToPx(context, scrollConfig.getSpacing(2))
        }
    }

    override fun getItem(position: Int): JSONObject? {
        if (position >= jsonData.size || position < 0) {
            return null
        }
        return jsonData.get(position)
    }

    fun getContentWidth(): Int? {
        // 计算内容宽度（减去父容器的 margin）
        val parentLayoutParams = flipperView?.layoutParams
        // Example: with a 1080 px screen and margins of 24 and 24, the width is 1032; layout
        // params without margins give 0, which is returned as null.
        val contentWidth = if (parentLayoutParams is ViewGroup.MarginLayoutParams) {
            availableWidth - parentLayoutParams.leftMargin - parentLayoutParams.rightMargin
        } else {
            0
        }
        return if (contentWidth > 0) contentWidth else null
    }

    // 文本宽度自适应
    private fun measureTextWidth(view: TextView): Int {
        val text = view.text.toString()
        // Example: 120 px of text, padding of 8 and 8, and a spacing of 10 give 146.
        return view.paint.measureText(text).toInt() +
                view.paddingLeft + view.paddingRight +
                itemSpacing // 文本 + padding + spacing
    }

    fun getCellWidth(realPos: Int, pageSize: Int): Int? {
        if (realPos < 0 || pageSize == 0) return null // 避免除以 0 或负数
        // Example: realPos 7 with pageSize 3 gives index 1, so it works as a cyclic position.
        val index = realPos % pageSize
        if (index >= itemViews.size) return null // 防止越界
        val view = itemViews[index]
        return when (view) {
            is TextView -> measureTextWidth(view)
            else -> null
        }
    }

    private fun fireClickEvent(position: Int, view: View?) {
        // Positions outside the data fire no event.
        val model = getItem(position) ?: return
        // 回调外部点击逻辑
        val event = ViewEvent(view, "marquee_click", nativeViewInfo)
        event.params = model
        event.name = "marquee_click"

        clickListener?.onEventDispatch(event)
    }

    override fun getCount(): Int {
        return jsonData.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var itemView = convertView
        if (itemView == null) {
            viewBuilder?.buildViewWithListener(context, clickListener)
            itemView = viewBuilder?.getComponentView()
            // 存储子项视图
            itemView?.let { itemViews.add(it) }
        }
        // Set on every call, so a recycled view reports its current position and not the one it
        // was built for.
        itemView?.setOnClickListener { v -> fireClickEvent(position, v) }

        // 通知子项显示
        viewShowListener?.let { it.onViewShow(position, itemView) }
        // The position must be below getCount; unlike getItem, this lookup has no bounds check.
        viewBuilder?.bind(jsonData[position])

        // 确保 LayoutParams 正确应用
        applyLayoutParams(itemView)
        // If the builder gives no view, an empty placeholder is returned, so the return type can
        // stay non-null.
        return itemView ?: View(context)
    }

    fun setJsonData(jsonData: ArrayList<JSONObject>) {
        // Keeps the caller's list itself rather than a copy, then asks the host view to refresh.
        this.jsonData = jsonData
        notifyDataSetChanged()
    }

    fun applyLayoutParams(view: View?) {
        if (view == null) return
        val layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // 设置 margin（取决于方向）
        when (scrollDirection) {
            JsonFlipperView.ScrollDirection.LEFT.value -> {
                layoutParams.rightMargin = itemSpacing
            }
            JsonFlipperView.ScrollDirection.DOWN.value -> {
                // The spacing is split between top and bottom; integer division gives 5 and 5 for
                // a spacing of 10, and also for 11.
                layoutParams.topMargin = itemSpacing / 2
                layoutParams.bottomMargin = itemSpacing / 2
            }
            JsonFlipperView.ScrollDirection.UP.value -> {
                layoutParams.topMargin = itemSpacing / 2
                layoutParams.bottomMargin = itemSpacing / 2
            }
            JsonFlipperView.ScrollDirection.RIGHT.value -> {
                layoutParams.leftMargin = itemSpacing
            }
        }
        // 设置子项宽度填充父容器（减去 margin）
        val needTextAutoWidth =
            scrollDirection == JsonFlipperView.ScrollDirection.RIGHT.value || scrollDirection == JsonFlipperView.ScrollDirection.LEFT.value
        // Without a usable content width, the width stays WRAP_CONTENT; the text width below
        // replaces either one for horizontal text items.
        getContentWidth()?.let {
            layoutParams.width = it
        }
        // 文本宽度自适应
        if (view is JsonTextView && needTextAutoWidth) {
            val textWidth = measureTextWidth(view)
            view.width = textWidth
            layoutParams.width = textWidth
        }
        view.layoutParams = layoutParams
    }

    private var viewShowListener: OnViewShowListener? = null
    fun setOnViewShowListener(listener: OnViewShowListener?) {
        viewShowListener = listener
    }

    companion object {
        /** Reports a click on the item at [position]. */
        @JvmStatic
        fun onItemClick(adapter: FlipperAdapter, position: Int, itemRef: kotlin.jvm.internal.Ref.ObjectRef<*>, v: View?) {
            // Uses the view held in itemRef when it is a View, and falls back to v otherwise.
            adapter.fireClickEvent(position, (itemRef.element as? View) ?: v)
        }
    }

    interface OnViewShowListener {
        fun onViewShow(index: Int, child: View?)
    }
}
