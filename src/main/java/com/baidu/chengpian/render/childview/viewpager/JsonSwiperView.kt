/*
 * Hosts a ViewPager of pages built from the info's data list, with an optional dot indicator laid
 * over its bottom edge, as a renderable component. Setup in init styles the container, then
 * creates the pager, then the indicator, then the JsonLoopPagerAdapter, which receives both the
 * pager and the indicator. bindData decides visibility from the data list and rebinds the adapter
 * only when the list's text form differs from the last one bound. Window attach and detach and
 * visibility changes are passed on to the AnimationDispatcher, and attach and detach also reach
 * the adapter.
 */
package com.baidu.chengpian.render.childview.viewpager

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.utils.NativeParseUtils
import app.component.Component2
import app.image2.AnimationDispatcher
import app.image2.DensityUtils2 as DensityUtils
import app.image2.DrawableUtils

class JsonSwiperView(
    context: Context,
    viewInfo: NativeViewInfo?,
    clickListener: NativeViewBuilder.NativeEventListener?
) : RelativeLayout(context, null), Component2 {
    private var lifeCycle: AnimationDispatcher? = null
    private var info: NativeViewInfo? = null
    private var viewPager: ViewPager? = null
    private var indicatorView: JsonIndicatorView? = null
    private var pagerAdapter: JsonLoopPagerAdapter? = null
    private var lastData: String? = null
    private var indicatorInfo: NativeViewInfo? = null
    var viewInfo: NativeViewInfo? = viewInfo
        private set
    var clickListener: NativeViewBuilder.NativeEventListener? = clickListener
        private set
    private var radiusArray = FloatArray(8)
    private var radius = -2f

    init {
        initView(context, viewInfo)
    }

    private fun initView(context: Context, info: NativeViewInfo?) {
        this.info = info
        if (info != null) {
            applyBackgroundStyle(context, info)
        }
        // Built from the constructor's viewInfo; setLifeCycle can later replace it.
        lifeCycle = AnimationDispatcher(viewInfo)

        if (info != null) {
            applyPadding(context, info)
        }
        // Overrides the clipChildren value that applyPadding just read from the info, so this
        // layout and the pager both let pages draw outside their bounds.
        clipChildren = false
        //添加ViewPager
        viewPager = ViewPager(context).apply {
            clipChildren = false
        }
        val viewPagerParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewPagerParams.addRule(CENTER_HORIZONTAL)
        addView(viewPager, viewPagerParams)
        // The indicator is added after the pager so it draws above it. It must also be added
        // before the adapter is built, because the adapter receives indicatorView, which stays
        // null when the indicator is switched off.
        addIndicatorView()
        pagerAdapter = JsonLoopPagerAdapter(context, viewPager, indicatorView, info, clickListener)
        viewPager?.adapter = pagerAdapter
    }

    /**
     * 添加背景
     * @param context
     * @param info
     */
    fun applyBackgroundStyle(context: Context, info: NativeViewInfo) {
        val borderStyle = info.getBorderStyle()
        // A background drawable is built only when no background image URL is given. The padding
        // set below is set again by applyPadding during initView.
        if (TextUtils.isEmpty(info.getBackgroundImage().getUrl())) {
            background = DrawableUtils.createBackground(context, borderStyle)
        }
        radiusArray = borderStyle.getRadiusArray(radiusArray)
        NativeParseUtils.scaleByDensity(context, radiusArray)
        radius = borderStyle.getRadius(-2f)
        val padding = info.getPadding()
        setPadding(
            DensityUtils.dpToPx(context, padding[0].toFloat()),
            DensityUtils.dpToPx(context, padding[1].toFloat()),
            DensityUtils.dpToPx(context, padding[2].toFloat()),
            DensityUtils.dpToPx(context, padding[3].toFloat())
        )
    }

    /**
     * 设置视图内容
     */
    override fun bindData() {
        // When there is no info or handleVisibility returns false, the view is shown only if the
        // data list exists and has at least one entry, and otherwise it is GONE. A true result
        // from handleVisibility skips this check.
        if (info == null || false == info?.handleVisibility(this)) {
            if (info?.getDataList() == null) {
                visibility = GONE
            } else {
                val count = info?.getDataList()?.length() ?: 0
                if (count > 0) {
                    info?.showView(this)
                } else {
                    visibility = GONE
                }
            }
        }
        if (visibility != VISIBLE) return
        // Skips rebinding when the data list's string form equals the last bound one. lastData is
        // updated only while the view is visible, so a list that arrives while it is hidden still
        // gets bound on a later visible call.
        if (lastData != null && lastData == info?.getDataList()?.toString()) {
            return
        }
        lastData = info?.getDataList()?.toString()
        pagerAdapter?.bindData(info?.getDataList(), info?.getItemConfig())
        // Each real rebind resets the pager to item 0.
        pagerAdapter?.setCurrentItem(0, false)
    }

    fun addIndicatorView() {
        val parentInfo = viewInfo
        if (parentInfo != null) {
            // The indicator's own info is built from the "indicator" object in the parent's
            // attributes and takes the parent's style, theme name and dark-theme flag.
            val indicatorJson = NativeParseUtils.getJsonObject(parentInfo.getAttributes(), "indicator")
            val style = parentInfo.getStyleName()
            indicatorInfo = NativeViewInfo(
                indicatorJson,
                style ?: "",
                parentInfo.getThemeName() ?: "",
                parentInfo.isDarkTheme()
            )
            // A "vb" of 0 hides the indicator by never creating it; a missing key or object counts
            // as 1.
            val disp = indicatorJson?.optInt("vb", 1) ?: 1
            if (disp == 0) {
                return
            }
        }
        // When viewInfo is null, indicatorInfo is null too, and the indicator uses its defaults: 5
        // dp dots, centered, with 8 dp top and bottom margins.
        indicatorView = JsonIndicatorView(getContext(), indicatorInfo)
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.addRule(ALIGN_PARENT_BOTTOM)
        // Align 1 pins the indicator left and 3 pins it right. 2, the default, or any other value
        // centers it.
        val align = indicatorInfo?.getAlign(2)
        when (align) {
            1 -> {
                params.addRule(ALIGN_PARENT_LEFT)
            }
            3 -> {
                params.addRule(ALIGN_PARENT_RIGHT)
            }
            else -> {
                params.addRule(CENTER_HORIZONTAL)
            }
        }
        val defaultPadding = 8
        // Margins are in dp, in left, top, right, bottom order.
        val margin = indicatorInfo?.getMargin(0, defaultPadding, 0, defaultPadding)
            ?: intArrayOf(0, defaultPadding, 0, defaultPadding)
        params.leftMargin = DensityUtils.dpToPx(getContext(), margin[0].toFloat())
        params.topMargin = DensityUtils.dpToPx(getContext(), margin[1].toFloat())
        params.rightMargin = DensityUtils.dpToPx(getContext(), margin[2].toFloat())
        params.bottomMargin = DensityUtils.dpToPx(getContext(), margin[3].toFloat())
        addView(indicatorView, params)
    }

    fun applyPadding(context: Context, info: NativeViewInfo) {
        val padding = info.getPadding()
        setPadding(
            DensityUtils.dpToPx(context, padding[0].toFloat()),
            DensityUtils.dpToPx(context, padding[1].toFloat()),
            DensityUtils.dpToPx(context, padding[2].toFloat()),
            DensityUtils.dpToPx(context, padding[3].toFloat())
        )
        clipChildren = info.isClipChildren()
        minimumWidth = DensityUtils.dpToPx(context, info.getMinWidth(0).toFloat())
        minimumHeight = DensityUtils.dpToPx(context, info.getMinHeight(0).toFloat())
    }

    fun getComponentName(): String {
        return info?.getComponentName() ?: ""
    }

    override fun getComponentView(): View {
        return this
    }

    fun getMultipleType(): String? {
        return info?.getMultiple()?.getType()
    }

    /**
     * Replaces the dispatcher created in initView; passing null stops the lifecycle forwarding.
     */
    override fun setLifeCycle(callback: AnimationDispatcher?) {
        lifeCycle = callback
    }

    override fun getLifeCycle(): AnimationDispatcher? {
        return lifeCycle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The info's margins are converted to px, with the margins the parent assigned passed in
        // as defaults. Without info the current margins are kept. This runs again on every attach.
        if (layoutParams is MarginLayoutParams) {
            (layoutParams as? MarginLayoutParams)?.apply {
                val margin = info?.getMarginsPx(getContext(), leftMargin, topMargin, rightMargin, bottomMargin)
                    ?: intArrayOf(leftMargin, topMargin, rightMargin, bottomMargin)
                setMargins(margin[0], margin[1], margin[2], margin[3])
            }
        }
        lifeCycle?.dispatchViewAttached(this)
        pagerAdapter?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
        pagerAdapter?.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
    }
}
