package com.baidu.chengpian.render.childview

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import app.component.Component2
import app.image2.AnimationDispatcher
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.childview.base.SafeViewFlipper
import com.baidu.chengpian.render.childview.flipper.FlipperAdapter
import com.baidu.chengpian.render.model.NativeViewInfo
import org.json.JSONObject

/**
 * Marquee of data items: one item is shown at a time and the next one slides in from the configured
 * direction. Items are built by [FlipperAdapter] from the node's first child template.
 */
class JsonFlipperView(
    context: Context,
    private val info: NativeViewInfo?,
    var eventListener: NativeViewBuilder.NativeEventListener?
) : SafeViewFlipper(context), Component2 {

    enum class ScrollDirection(val value: Int) { LEFT(0), RIGHT(1), UP(2), DOWN(3) }

    private var lifeCycle: AnimationDispatcher? = AnimationDispatcher(info)
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }

    var flipperAdapter: FlipperAdapter? = null
    var flipIndex = 0

    /** Steps still to run; a negative loop count in the config means endless. */
    var repeatCount = 0

    /** The scroll direction, one of [ScrollDirection] values. */
    var attribute = info?.getScrollConfig()?.getDirection(0) ?: ScrollDirection.LEFT.value
    private var animator: ValueAnimator? = null

    init {
        val template = info?.getChildren()?.firstOrNull()?.getJsonObject() ?: JSONObject()
        flipperAdapter = FlipperAdapter(context, template, this, info, eventListener)
        if (info != null) {
            flipperAdapter?.setOnViewShowListener(FlipperShowListener(this, info))
        }
    }

    override fun getComponentView(): View = this

    override fun bindData() {
        val adapter = flipperAdapter ?: return
        val data = info?.getData()
        val items = ArrayList<JSONObject>()
        for (i in 0 until (data?.length() ?: 0)) {
            data?.optJSONObject(i)?.let { items.add(it) }
        }
        stopFlipping()
        removeAllViews()
        adapter.setJsonData(items)
        for (i in items.indices) {
            addView(adapter.getView(i, null, this))
        }
        visibility = if (items.isEmpty()) GONE else VISIBLE
        flipIndex = 0
        val loops = info?.getLoopInfo()?.repeatCountOr(-1) ?: -1
        repeatCount = if (loops < 0) Int.MAX_VALUE else loops * items.size
        if (items.size > 1) {
            startFlipping()
        }
    }

    /** Runs one slide from the shown item to the next after the configured pause. */
    override fun startFlipping() {
        if (childCount < 2) return
        cancelAnimator()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = FLIP_DELAY
            duration = FLIP_DURATION
            addListener(FlipperAnimationStartListener(this@JsonFlipperView))
            addUpdateListener { slide(it.animatedValue as Float) }
            addListener(FlipperAnimationEndListener(this@JsonFlipperView))
            start()
        }
    }

    override fun stopFlipping() {
        cancelAnimator()
        super.stopFlipping()
    }

    /** Cancels the running slide without its end listener, so no further step is started. */
    private fun cancelAnimator() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    /** Puts the outgoing and incoming items at their start positions for [direction]. */
    fun setAnimationAttribute(direction: Int) {
        attribute = direction
        nextChild()?.visibility = VISIBLE
        slide(0f)
    }

    /** Shows the item at [flipIndex] and resets the slide offsets. */
    fun onFlipStep() {
        if (childCount == 0) return
        if (repeatCount != Int.MAX_VALUE) repeatCount--
        displayedChild = flipIndex % childCount
        for (i in 0 until childCount) {
            getChildAt(i).translationX = 0f
            getChildAt(i).translationY = 0f
        }
    }

    private fun nextChild(): View? = if (childCount < 2) null else getChildAt((displayedChild + 1) % childCount)

    private fun slide(fraction: Float) {
        val current = currentView ?: return
        val next = nextChild() ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        when (attribute) {
            ScrollDirection.LEFT.value -> { current.translationX = -w * fraction; next.translationX = w * (1 - fraction) }
            ScrollDirection.RIGHT.value -> { current.translationX = w * fraction; next.translationX = -w * (1 - fraction) }
            ScrollDirection.DOWN.value -> { current.translationY = h * fraction; next.translationY = -h * (1 - fraction) }
            else -> { current.translationY = -h * fraction; next.translationY = h * (1 - fraction) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        cancelAnimator()
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
    }

    companion object {
        private const val FLIP_DELAY = 3000L
        private const val FLIP_DURATION = 500L
    }
}
