/*
 * Draws a progress bar as an outer layout with a background, holding one inner layout whose width
 * is set to the progress fraction of the outer width. Construction builds both backgrounds from
 * the view info. bindData reads and clamps the value, then posts applyWidth so the width is read
 * after layout. Attach, detach and visibility changes are forwarded to the AnimationDispatcher
 * held as lifeCycle.
 */
package com.baidu.chengpian.render.childview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import app.component.Component2
import app.image2.AnimationDispatcher
import app.image2.DensityUtils2
import app.image2.DrawableUtils
import app.image2.SdkVersion
import kotlin.jvm.JvmOverloads

class JsonProgressbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, viewInfo: NativeViewInfo?) : RelativeLayout(context, attrs), Component2 {
    // 当前进度
    private var progress = 0f
    private var lifeCycle: AnimationDispatcher? = null
    //进度条的每个view
    private var progressBar: RelativeLayout? = null

    // 进度条view数据
    private var viewInfo: NativeViewInfo? = null
    /**
     * Minimum inner width in dp, read from the background info; 0 turns the minimum off.
     */
    private var minWidth = 0

    override fun bindData() {
        if (viewInfo == null) {
            return
        }
        val info = viewInfo
        if (info != null && !info.hasBoundView(this)) {
            viewInfo?.bindView(this)
        }
        // A bar hidden while holding a non-negative progress is not refreshed. One hidden because
        // its value was negative is read again, so it can reappear.
        if (visibility != VISIBLE && progress >= 0) {
            return
        }
        var progressStr = "0"
        var value = 0.0f
        // If the value cannot be parsed, value stays 0, so the bar is drawn empty.
        try {
            progressStr = viewInfo?.getDataValue("0") ?: "0"
            value = progressStr.toFloat()
        } catch (ignore: Exception) {
        }

        progress = value
        if (progress > 1.0f) {
            progress = 1.0f
        }
        // Posted because width can still be zero before layout. The posted call reads progress as
        // it is when it runs.
        post { applyWidth() }
        // Negative values hide the bar, since the clamp above only limits the upper end.
        visibility = if (progress < 0) GONE else VISIBLE
    }

    val componentName: String
        get() = viewInfo?.getComponentName() ?: ""

    override fun getComponentView(): View = this

    override fun getLifeCycle(): AnimationDispatcher? {
        return lifeCycle
    }

    fun getMultipleType(): String? {
        return viewInfo?.getMultiple()?.getType()
    }

    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) {
        this.lifeCycle = lifeCycle
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
    }

    private fun initView(context: Context, info: NativeViewInfo?) {
        viewInfo = info
        lifeCycle = AnimationDispatcher(info)
        minWidth = info?.getBackgroundInfo()?.getMinWidth(0) ?: 0
        val drawable = DrawableUtils.createBackground(context, if (info != null) info.getBackgroundInfo() else null)
        // Levels above 16 set the background property; older ones use the deprecated setter.
        if (SdkVersion.getSdkVersion() > 16) {
            background = drawable
        } else {
            setBackgroundDrawable(drawable)
        }
        createBar()
    }

    fun createBar() {
        progressBar = RelativeLayout(getContext())
        val drawable = DrawableUtils.createBackground(
                context, viewInfo?.getProgressStyle()?.getBackgroundInfo())
        if (SdkVersion.getSdkVersion() > 16) {
            progressBar!!.background = drawable
        } else {
            progressBar!!.setBackgroundDrawable(drawable)
        }
        val params = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(progressBar, params)
    }

    /**
     * Must stay below the property declarations. Kotlin runs initializers in order, so an earlier
     * init would have viewInfo and minWidth reset afterwards.
     */
    init {
        initView(context, viewInfo)
    }

    // 按进度调整内层进度条的宽度，不小于最小宽度
    private fun applyWidth() {
        // For example, progress 0.5 on a 400 px bar gives 200 px. If dpToPx turns minWidth into 40
        // px, a 10 px result is raised to 40, but 0 stays 0.
        var progressWidth = (progress * width).toInt()
        if (minWidth > 0 && progressWidth > 0) {
            val dpMinWidth = DensityUtils2.dpToPx(
                    context,
                    minWidth)
            if (progressWidth < dpMinWidth) {
                progressWidth = dpMinWidth
            }
        }
        if (progressBar != null) {
            val layoutParams = progressBar!!.layoutParams
            layoutParams?.width = progressWidth
            progressBar!!.requestLayout()
        }
    }
}
