/*
 * Turns a JSON array into ViewPager pages and can loop them and advance them on a timer. The
 * constructor reads the "atc" settings from the parent info and maps each child config by its view
 * type. bindData then rebuilds the pages, padding both ends with copies when looping, and
 * refreshes the indicator and the pager. instantiateItem builds or reuses a page view from the
 * config for that page's list_type, then sends show and click events through the listener's last
 * event. The change listener, added in onAttachedToWindow, jumps from edge copies to real pages
 * once scrolling stops, and re-arms the WeakHandler timer that drives autoScrollNext.
 */
package com.baidu.chengpian.render.childview.viewpager

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.component.Component2
import app.config.JsonPathReader
import app.image2.DensityUtils2
import app.image2.WeakHandler
import app.render2.ComponentController
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor parameters only seed the private fields in the init block. Implementing
 * MessageCallback lets the WeakHandler deliver each timer tick to handleMsg.
 */
class JsonLoopPagerAdapter(
    context: android.content.Context,
    viewPager: ViewPager?,
    indicatorView: View?,
    parentInfo: NativeViewInfo?,
    clickListener: NativeViewBuilder.NativeEventListener?
) : PagerAdapter(), WeakHandler.MessageCallback {

    private var context: android.content.Context? = null
    private var viewPager: ViewPager? = null
    private var indicatorView: JsonIndicatorView? = null
    private var parentInfo: NativeViewInfo? = null
    private var eventListener: NativeViewBuilder.NativeEventListener? = null
    private var dataArray: JSONArray? = null
    private var template: JsonPathReader? = null
    private var loop = false
    private var autoScroll = false
    /**
     * Number of copied pages at each end of pages: 0 without looping, 1 for full-width pages and 2
     * for narrower ones.
     */
    private var prefixCount = 0
    /**
     * Child JSON configs keyed by view type; instantiateItem looks one up with a page's list_type.
     */
    private var positionConfigs: MutableMap<Int, JSONObject?> = LinkedHashMap()
    /**
     * Indexed by ViewPager position, so when looping it holds the edge copies as well as the real
     * items.
     */
    val pages: ArrayList<PageItem> = ArrayList<PageItem>()
    /**
     * Fraction of the pager width each page takes, returned by getPageWidth; below 1 the
     * neighbouring pages show.
     */
    private var pageWidth = 1f
    /**
     * Delay in milliseconds between auto-scroll steps, replaced by "dt" in applyPagerConfig.
     */
    private var interval: Long = 4000

    private val handler = WeakHandler(this)

    val pageChangeListener: ViewPager.OnPageChangeListener by lazy { createPageChangeListener(this) }

    /**
     * Holds one pager position's data together with its lazily built view and component, so a view
     * can be reused after destroyItem.
     */
    inner class PageItem {
        private var view: View? = null
        private var component: ComponentController? = null
        private var data: JSONObject? = null

        fun getData(): JSONObject? {
            return data
        }

        fun getView(): View? {
            return view
        }

        fun setData(data: JSONObject?) {
            this.data = data
        }

        fun setView(view: View?) {
            this.view = view
        }

        fun setComponent(component: ComponentController?) {
            this.component = component
        }

        /**
         * Only the data reference is copied, so a copy shares its JSONObject with the real item
         * but gets its own view and component when instantiated.
         */
        fun copy(): PageItem {
            val copy = PageItem()
            copy.data = data
            return copy
        }

        /**
         * Runs on every instantiateItem, so off-screen neighbours that the pager creates also bind
         * and send a show event. The pager position is converted to a real index, which is -1 for
         * an edge copy.
         */
        fun bindPosition(position: Int) {
            component?.bind(data)

            val realPos = getRealPosition(position)
            // 页面展示埋点
            notifyPageShown(realPos)
            
            // 检查并设置子视图的点击事件
            bindChildClicks(realPos)
        }
        
        /**
         * 遍历视图树，找到所有启用点击的子视图并设置点击事件
         */
        private fun bindChildClicks(position: Int) {
            // Fields are read into locals here so the click lambdas capture this page's view and
            // data.
            val v = view
            val pageData = data

            // Only a JsonRelativeLayout root is scanned, so other page views get no child click
            // listeners. The root goes first in the list and getChildNativeViews collects the rest
            // into it.
            if (v is JsonRelativeLayout) {
                val viewsToProcess = ArrayList<Component2>()
                viewsToProcess.add(v)
                v.getChildNativeViews(v, viewsToProcess)

                for (childView in viewsToProcess) {
                    // A child whose componentView is not a Component2 yields no view info and is
                    // skipped.
                    val component = (childView.componentView as? Component2)?.lifeCycle
                    val viewInfo: NativeViewInfo? = component?.viewInfo

                    // Read once at bind time and captured as a var, so the first click replaces an
                    // "@" path with its resolved value and later clicks reuse that value.
                    var eventName = viewInfo?.getClickEvent("")
                    // 检查视图本身是否启用了点击事件
                    if (viewInfo != null && viewInfo.isClickEnabled()) {
                        // 处理子视图点击事件
                        childView.componentView.setOnClickListener {
                            // Edge copies have position -1, so clicks on them dispatch nothing.
                            if (position != -1) {
                                // 如果事件名称包含 "@"，则从 JSON 数据中获取实际值
                                val rawName = eventName
                                if (rawName != null && rawName.contains("@")) {
                                    // The "@" name is looked up in this page's JSON, with "" as
                                    // the default, which then blocks the dispatch below.
                                    eventName = JsonPathReader(pageData).getString(rawName, "")
                                }

                                // 如果事件名称有效，则触发事件
                                val clickName = eventName
                                if (!clickName.isNullOrEmpty()) {
                                    // 设置事件参数
                                    eventListener?.getLastEvent()?.name = clickName

                                    // 添加索引参数
                                    pageData?.put("position", position)
                                    // The listener's last event object is reused and changed in
                                    // place. Its params are the page JSON itself, now holding
                                    // "position", and its view is the whole page rather than the
                                    // clicked child.
                                    eventListener?.getLastEvent()?.params = pageData

                                    // 设置当前页面的视图
                                    eventListener?.getLastEvent()?.view = view

                                    // 触发事件回调
                                    eventListener?.onEventDispatch(eventListener?.getLastEvent())
                                }
                            }
                        }
                    }
                }
            }

        }

        /**
         * 页面展示埋点
         * 通知事件监听器页面已展示
         */
        private fun notifyPageShown(position: Int) {
            // The show event name comes from the parent info, so every page reports under the same
            // name and only its data differs.
            val eventName = parentInfo?.getShowEvent("")
            if (!eventName.isNullOrEmpty()) {
                val event = eventListener?.getLastEvent()
                // Nothing is sent when the listener has no last event to reuse.
                if (event != null) {
                    // 添加索引参数
                    data?.put("position", position)
                    
                    event.name = eventName
                    event.params = data
                    event.view = view
                    eventListener?.onEventDispatch(event)
                }
            }
        }
    }

    /**
     * Pages must be rebuilt before notifyDataSetChanged so getCount sees the new list; that call
     * also restarts the timer.
     */
    fun bindData(dataArray: JSONArray?, template: JsonPathReader?) {
        this.dataArray = dataArray
        this.template = template
        rebuildPages()
        updateIndicator()
        notifyDataSetChanged()
    }

    fun registerPageListener() {
        viewPager?.addOnPageChangeListener(pageChangeListener)
    }

    fun getPageAt(position: Int): PageItem? {
        // Out-of-range positions give null instead of throwing.
        if (position in 0..<pages.size) return pages[position]
        return null
    }

    /**
     * The view is only detached; its PageItem still holds it for instantiateItem to reuse.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as? View
        view?.let { container.removeView(view) }
    }

    fun getListType(pageItem: PageItem?): Int {
        pageItem?.getData()?.let {
            // optInt gives 0 when "list_type" is missing.
            return it.optInt("list_type")
        }
        return 0
    }

    fun getRealCount(): Int {
        // Example: 3 items looping at full width give 5 pages with prefixCount 1, so 5 - 2 = 3.
        if (loop && pages.size > 1) return pages.size - 2 * prefixCount
        return pages.size
    }

    fun getLastPosition(): Int {
        if (loop && pages.size > 1) {
            // Example: 5 pages with prefixCount 1 give 3, the index of the last real item. Without
            // looping an empty list gives -1.
            return pages.size - 1 - prefixCount
        }
        return pages.size - 1
    }

    override fun getCount(): Int {
        return pages.size
    }

    fun getCurrentItemPos(): Int {
        return viewPager?.currentItem?.let {
            // Can go below zero while a leading copy is shown, for example item 0 with prefixCount
            // 1 gives -1.
            viewPager?.currentItem?.minus(prefixCount) ?: 0
        } ?: 0
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager drop and re-instantiate every page on
        // notifyDataSetChanged, so each page is bound again.
        return POSITION_NONE
    }

    override fun getPageWidth(position: Int): Float {
        return pageWidth
    }

    /**
     * Example with 5 pages and prefixCount 1: position 0 gives -1, 1 gives 0, 3 gives 2 and 4
     * gives -1. Without looping, or with one page, the position is returned unchanged.
     */
    fun getRealPosition(position: Int): Int {
        var realPosition = position
        if (pages.size > 1 && loop) {
            if (position >= getFirstPosition() && position <= getLastPosition()) {
                realPosition = position - prefixCount
            } else {
                realPosition = -1
            }
        }
        return realPosition
    }

    fun getFirstPosition(): Int {
        if (loop && pages.size > 1) {
            return prefixCount
        }
        return 0
    }

    /**
     * Each tick moves the pager one step. The next tick is scheduled by the idle-state handling in
     * the page change listener, not here.
     */
    override fun handleMsg(message: Message?) {
        if (autoScroll) {
            autoScrollNext()
        }
    }

    /**
     * Called from the constructor, before any data is bound, so loop and pageWidth are set before
     * rebuildPages uses them. Missing keys keep the defaults passed to the opt calls.
     */
    fun applyPagerConfig(pager: ViewPager) {
        if (this.parentInfo != null) {
            val data = parentInfo!!.getJsonData()
            if (data != null) {
                val atc = data.optJSONObject("atc")
                if (atc != null) {
                    interval = atc.optLong("dt", 4000)
                    loop = atc.optInt("rm", 0) == 1
                    autoScroll = atc.optInt("da", 0) == 1
                    pageWidth = atc.optDouble("wr", 1.0).toFloat()

                    val h = atc.optInt("h", 0).toFloat()
                    // Given in dp and converted to pixels; 0 or a missing value leaves the pager
                    // height alone.
                    if (h > 0) {
                        val params = pager.layoutParams
                        params?.height = DensityUtils2.dpToPx(context, h)
                        pager.layoutParams = params
                    }

                    val gr = atc.optInt("gr", 2)
                    // A transformer is set only when pages are narrower than the pager and "gr" is
                    // not 1; "gr" defaults to 2.
                    if (pageWidth < 1f && gr != 1) {
                        val transformer = ViewPager.PageTransformer { page, position ->
                            applyPageTransform(pager, gr, page, position)
                        }
                        pager.setPageTransformer(true, transformer)
                    }
                }
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageItem = getPageAt(position)

        var view = pageItem?.getView()
        if (view == null) {
            val listType = getListType(pageItem)
            // A list_type with no matching child config passes null to the builder.
            val component = createComponent(positionConfigs[listType])
            view = component?.componentView
            pageItem?.setView(view)
            pageItem?.setComponent(component)
        }

        // The cached view may still be in another parent, and adding a view that already has a
        // parent would fail.
        if (view?.parent != null) {
            val parent = view?.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }

        container.addView(view)
        pageItem?.bindPosition(position)
        // The view itself is the page key, which isViewFromObject matches by identity.
        return view!!
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    private fun createComponent(pageConfig: JSONObject?): ComponentController? {
        // Missing parent values fall back to "" and false.
        val templateCode = parentInfo?.getTemplateCode() ?: ""
        val groupId = parentInfo?.getGroupId() ?: ""
        val supportThreaded = parentInfo?.isSupportThreaded() ?: false

        var component = NativeViewBuilder(
            pageConfig,
            templateCode,
            groupId,
            supportThreaded
        )
        component.buildViewWithListener(
            context,
            eventListener
        )

        return component
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // Any pending tick is cancelled first, so only one is queued at a time.
        handler.removeCallbacksAndMessages(null)
        if (pages.size > 1 && autoScroll) {
            // A single page or auto-scroll turned off leaves no tick queued.
            handler.sendMessageDelayed(Message.obtain(handler), interval)
        }
    }

    private fun scrollToPage(position: Int, smoothScroll: Boolean) {
        if (pages.isEmpty()) return
        viewPager?.setCurrentItem(position, smoothScroll)
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        // Maps a real index to a pager position; for example real 0 with prefixCount 2 goes to
        // position 2.
        if (loop) {
            scrollToPage(position + prefixCount, smoothScroll)
        } else {
            scrollToPage(position, smoothScroll)
        }
    }

    fun onAttachedToWindow() {
        registerPageListener()
        if (dataArray != null) {
            // Restarts the timer that onDetachedFromWindow cancelled, but only if data was ever
            // bound.
            notifyDataSetChanged()
        }
    }

    fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        // Clears every listener on the pager, not just this adapter's.
        viewPager?.clearOnPageChangeListeners()
    }

    fun autoScrollNext() {
        // One page stops the timer. An empty list falls through, and scrollToPage then ignores the
        // move.
        if (pages.size == 1) {
            handler.removeCallbacksAndMessages(null)
            return
        }

        viewPager?.let {
            if (loop) {
                // When looping, the move may land on a trailing copy; the idle handling then jumps
                // back to the first real page.
                scrollToPage(it.currentItem + 1, true)
            } else {
                // Without looping, the last page wraps around to position 0.
                if (it.currentItem == count - 1) {
                    scrollToPage(0, true)
                } else {
                    scrollToPage(it.currentItem + 1, true)
                }
            }
        }
    }

    private fun updateIndicator() {
        // The indicator gets the real item count, with item 0 selected.
        indicatorView?.bindData(dataArray?.length() ?: 0, 0)
    }

    private fun rebuildPages() {
        // Pending ticks are dropped so none fires against the old page list.
        handler.removeCallbacksAndMessages(null)
        pages.clear()

        val dataArrayLocal = this.dataArray
        if (dataArrayLocal != null) {
            for (i in 0..<dataArrayLocal.length()) {
                // getJSONObject throws if an element is not a JSON object.
                val item = dataArrayLocal.getJSONObject(i)
                val pageItem = PageItem()
                pageItem.setData(item)
                pages.add(pageItem)
            }
        }
        // 处理循环播放的前缀复制
        prefixCount = 0
        if (loop && pages.size > 1) {
            // Example with items A B C at full width: C A B C A and prefixCount 1.
            if (pageWidth == 1f) {
                // 整页宽度，需要首尾添加一个副本
                prefixCount = 1
                // 在末尾添加第一个数据的PageItem
                pages.add(pages[0].copy())
                // 在开头添加最后一个数据的PageItem
                pages.add(0, pages[pages.size - 2].copy())
            } else {
                // 非整页宽度，首尾各添加2个副本
                prefixCount = 2
                // Example with A B C: B C A B C A B, so two copies sit on each side of the real
                // items at positions 2 to 4.
                pages.add(pages[0].copy())
                pages.add(pages[1].copy())
                pages.add(0, pages[pages.size - 3].copy())
                pages.add(0, pages[pages.size - 4].copy())
            }
        }
    }

    private fun init() {
        loadPageConfigs()
    }

    private fun loadPageConfigs() {
        // When two children share a view type, the later child's config wins.
        positionConfigs.clear()
        val list = parentInfo?.getChildren()
        if (list != null) {
            for (nodeCode in 0..<list.size) {
                val code = list[nodeCode].viewTemplate().viewType()
                positionConfigs[code] = list[nodeCode].getJsonData()
            }
        }
    }

    /**
     * The indicator must be a JsonIndicatorView or null, since the cast fails for any other view.
     * applyPagerConfig runs before the configs load and needs context, which is set first.
     */
    init {
        this.context = context
        this.viewPager = viewPager
        this.indicatorView = indicatorView as JsonIndicatorView?
        this.parentInfo = parentInfo
        this.eventListener = clickListener

        this.viewPager?.let { applyPagerConfig(it) }

        init()
    }

    private companion object {

        /**
         * Reads and changes the adapter's private state and its handler from the companion object.
         */
        fun createPageChangeListener(adapter: JsonLoopPagerAdapter): ViewPager.OnPageChangeListener {
            return object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                /**
                 * 页面选中
                 */
                override fun onPageSelected(position: Int) {
                    // Edge copies map to -1, so getOrNull returns null and the indicator keeps its
                    // previous selection; the lookup serves only as a range check.
                    val realPos = adapter.getRealPosition(position)
                    val data = adapter.pages.getOrNull(realPos) ?: return
                    val indicatorView = adapter.indicatorView ?: return
                    indicatorView.selectedPosition(realPos)
                }

                /**
                 * 页面滚动状态变化
                 */
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            val vp = adapter.viewPager
                            if (vp != null && adapter.loop && adapter.pages.size > 1) {
                                val currentItem = vp.currentItem
                                // Example with 5 pages and prefixCount 1: stopping at 4 jumps to
                                // 1, and stopping at 0 jumps to 3, both without animation.
                                if (currentItem >= adapter.getLastPosition() + 1) {
                                    // 如果越过最后一项
                                    adapter.scrollToPage(adapter.getFirstPosition(), false)
                                } else if (currentItem <= adapter.getFirstPosition() - 1) {
                                    // 如果是第一项前一项
                                    adapter.scrollToPage(adapter.getLastPosition(), false)
                                }
                            }
                            // Re-arming here after every settle keeps auto-scroll going from one
                            // step to the next.
                            adapter.handler.removeCallbacksAndMessages(null)
                            if (adapter.pages.size > 1 && adapter.autoScroll) {
                                adapter.handler.sendMessageDelayed(
                                    Message.obtain(adapter.handler),
                                    adapter.interval
                                )
                            }
                        }

                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            // A user drag cancels the pending tick until the pager is idle again.
                            adapter.handler.removeCallbacksAndMessages(null)
                        }

                        ViewPager.SCROLL_STATE_SETTLING -> {
                            adapter.handler.removeCallbacksAndMessages(null)
                        }
                    }
                }
            }
        }

        // 按对齐方式平移页面
        fun applyPageTransform(viewPager: ViewPager, gr: Int, page: View, position: Float) {
            // The leftover width is pager width minus page width; for example 1000 and 800 give
            // 200. "gr" 3 shifts the page by 200, and any other value by 100, which centres it.
            val width = (viewPager.measuredWidth - page.measuredWidth) * 1.0f
            when (gr) {
                3 -> page.translationX = width
                else -> page.translationX = width / 2.0f
            }
        }
    }
}
