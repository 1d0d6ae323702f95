/*
 * Builds a RecyclerView whose layout manager, spacing, padding, background, corner clipping and
 * adapter all come from a NativeViewInfo, set up once during construction. bindData then hands the
 * info's JSON array to the adapter, skipping repeat calls with the same data text, and after
 * measuring shrinks the view to any smaller fixed size. onLayout computes a rounded clip path that
 * onDraw applies, and outside mode 0 it hides children that run past the view's edge. Item clicks
 * and binds are written into the listener's last event object and dispatched, while attach, detach
 * and visibility changes are forwarded to the AnimationDispatcher.
 */
package com.baidu.chengpian.render.childview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.component.Component2
import app.config.JsonPathReader
import app.image2.AnimationDispatcher
import app.image2.DebugLogger
import app.image2.DensityUtils2
import app.image2.DrawableUtils
import app.image2.isAllZero
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.childview.recycler.DefaultItemDecoration
import com.baidu.chengpian.render.childview.recycler.FlowLayoutManager
import com.baidu.chengpian.render.childview.recycler.JsonRecyclerAdapter
import com.baidu.chengpian.render.childview.recycler.OnItemClickListener
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent
import com.baidu.chengpian.render.utils.NativeParseUtils
import java.util.Arrays

/**
 * viewInfo and eventListener have no defaults and may be null; with a null viewInfo, setupView
 * still adds a zero-spacing decoration and an adapter but never sets a layout manager.
 */
class JsonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var viewInfo: NativeViewInfo?,
    private var eventListener: NativeViewBuilder.NativeEventListener?
) : RecyclerView(context, attrs), Component2 {
    /**
     * Receives the attach, detach and visibility callbacks below; setLifeCycle can replace it
     * after construction.
     */
    private var lifeCycle: AnimationDispatcher? = null
    private var adapter: JsonRecyclerAdapter? = null
    /**
     * These four spacing fields are pixel values converted from dp in setupView; they feed the
     * item decoration and the overflow pass in onLayout.
     */
    private var itemSpacingHorizontal = 0
    private var itemMarginLeft = 0
    private var itemSpacingVertical = 0
    private var itemMarginTop = 0
    /**
     * Set true by the first layout where shouldClipRoundRect holds; nothing in this class sets it
     * back to false.
     */
    private var clipToRadius = false
    /**
     * Holds the text form of the last data handed to the adapter, so an identical second bindData
     * call does no work.
     */
    private var lastBindData: String? = null
    /**
     * Left, top, right and bottom decoration insets in pixels; they are filled only when the style
     * mode is 0 and otherwise stay zero.
     */
    private var itemDecorationInsets = intArrayOf(0, 0, 0, 0)
    /**
     * Eight values, an x and a y radius for each corner, in the form Path.addRoundRect expects.
     */
    private var cornerRadii = FloatArray(8)
    /**
     * -2 lies outside [-1, 1], so the ratio alone does not turn clipping on unless the border
     * style supplies a value in that range.
     */
    private var radiusRatio = -2f
    private val clipPath = Path()
    private val clipRect = RectF()

    init {
        setupView(context, viewInfo)
    }

    /**
     * If the info is not yet bound to this view, it renders into it when the data has items and
     * hides the view otherwise; hidden views then return early without touching the adapter.
     */
    override fun bindData() {
        if (viewInfo?.isBoundTo(this) != true) {
            val itemCount = if (viewInfo?.data != null) viewInfo?.data?.length() ?: 0 else 0
            if (itemCount > 0) {
                viewInfo?.renderTo(this)
            } else {
                visibility = GONE
            }
        }
        if (visibility != VISIBLE) {
            return
        }
        // A null lastBindData always passes, so the first visible call binds even when the data
        // itself is null.
        if (lastBindData != null && lastBindData == viewInfo?.data?.toString()) return
        lastBindData = viewInfo?.data?.toString()
        val isStaggered = viewInfo?.layoutStyle?.isStaggered == true
        val lm = layoutManager
        if (isStaggered && lm is StaggeredGridLayoutManager) {
            // The span count is set to the item count, so a staggered list shows one span per
            // item.
            viewInfo?.data?.let { lm.spanCount = it.length() }
        }
        adapter?.bindData(viewInfo?.data, viewInfo?.footerSource)
        // Once measured, shrink to the configured fixed height/width if it is smaller
        post {
            viewInfo?.let { info ->
                val valuePx = DensityUtils2.dpToPx(context, info.getFixedHeight(0))
                val layoutParams = layoutParams
                // Only shrinking is allowed, and a fixed size of 0 means none is set. Example:
                // 50dp at density 2 gives 100px; a measured height of 300 becomes 100, while a
                // measured height of 80 is left alone.
                if (valuePx in 1 until measuredHeight) {
                    layoutParams.height = valuePx
                    this.layoutParams = layoutParams
                }
            }
            viewInfo?.let { info ->
                val valuePx = DensityUtils2.dpToPx(context, info.getFixedWidth(0))
                val widthParams = layoutParams
                if (valuePx in 1 until measuredWidth) {
                    widthParams.width = valuePx
                    layoutParams = widthParams
                }
            }
        }
    }

    /**
     * Fires only when the info names an event, and goes through onBeforeEvent rather than
     * onEventDispatch.
     */
    fun dispatchAnimationChangeEvent() {
        val eventName = viewInfo?.getEventName("")
        if (!eventName.isNullOrEmpty()) {
            val event = ViewEvent(this, "event_animation_change", viewInfo)
            event.name = eventName
            eventListener?.onBeforeEvent(event)
        }
    }

    /**
     * Layout type 1 selects the flow manager. Type 2 with a positive span count selects a vertical
     * staggered grid, and so does isStaggered on its own, because && binds tighter than ||.
     * Anything else selects a linear manager using the style's orientation.
     */
    private fun setupView(context: Context, viewInfo: NativeViewInfo?) {
        this.viewInfo = viewInfo
        if (viewInfo != null) {
            applyBackgroundAndPadding(context, viewInfo)
        }
        lifeCycle = AnimationDispatcher(viewInfo)
        val mStyle = viewInfo?.layoutStyle
        if (mStyle != null) {
            if (mStyle.layoutType == 1) {
                layoutManager = FlowLayoutManager()
            } else if (mStyle.layoutType == 2 && mStyle.spanCount > 0 || mStyle.isStaggered) {
                layoutManager = StaggeredGridLayoutManager(
                    mStyle.spanCount, StaggeredGridLayoutManager.VERTICAL
                )
            } else {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = mStyle.orientation
                layoutManager = linearLayoutManager
            }
            layoutManager?.setAutoMeasureEnabled(true)
        }
        itemMarginLeft = DensityUtils2.dpToPx(
            context, mStyle?.marginLeft() ?: 0F
        )
        itemSpacingHorizontal = DensityUtils2.dpToPx(
            context, mStyle?.spacingHorizontal() ?: 0F
        )
        itemSpacingVertical = DensityUtils2.dpToPx(
            context, mStyle?.spacingVertical() ?: 0F
        )
        itemMarginTop = DensityUtils2.dpToPx(
            context, mStyle?.marginTop() ?: 0F
        )
        // Only mode 0 reads per-side decoration insets from the info.
        if (mStyle?.mode == 0) {
            val insets = viewInfo?.decorationInsets
            if (insets != null) {
                for (i in insets.indices) {
                    itemDecorationInsets[i] = DensityUtils2.dpToPx(context, insets[i])
                }
            }
        }
        addItemDecoration(DefaultItemDecoration(
            itemMarginLeft,
            itemSpacingHorizontal,
            itemSpacingVertical,
            itemMarginTop,
            itemDecorationInsets
        ))
        // Scroll mode 1 turns nested scrolling off, and nestedScroll == 1 turns it off in any
        // mode.
        val layoutModeScroll = mStyle?.mode == 1
        isNestedScrollingEnabled = !layoutModeScroll
        if (mStyle?.nestedScroll == 1) {
            isNestedScrollingEnabled = false
        }
        // The click listener is attached before setAdapter, so item callbacks are routed through
        // ItemClickListener from the first bind.
        adapter = JsonRecyclerAdapter(context, this.viewInfo, eventListener)
        adapter!!.onItemClickListener = ItemClickListener()
        setAdapter(adapter)
        setupTouchListener()
    }

    /**
     * A drawable background is created only when no background image URL is given. Corner radii
     * are read into cornerRadii and scaled to pixels, and padding dp values map to left, top,
     * right and bottom in that order.
     */
    private fun applyBackgroundAndPadding(context: Context, viewInfo: NativeViewInfo) {
        val borderStyle = viewInfo.borderStyle
        if (TextUtils.isEmpty(viewInfo.backgroundInfo.imageUrl)) {
            background = DrawableUtils.createBackground(context, borderStyle)
        }
        cornerRadii = borderStyle.getRadiusArray(cornerRadii)
        NativeParseUtils.scaleByDensity(context, cornerRadii)
        radiusRatio = borderStyle.getRadiusRatio(-2f)
        val pad = viewInfo.padding
        setPadding(
            DensityUtils2.dpToPx(context, pad[0]),
            DensityUtils2.dpToPx(context, pad[1]),
            DensityUtils2.dpToPx(context, pad[2]),
            DensityUtils2.dpToPx(context, pad[3])
        )
    }

    /**
     * Clipping is needed when any corner radius is non-zero or the ratio lies within [-1, 1].
     */
    private fun shouldClipRoundRect(): Boolean {
        return !cornerRadii.isAllZero() || radiusRatio >= -1f && radiusRatio <= 1f
    }

    fun getComponentName(): String {
        return viewInfo?.getComponentName() ?: ""
    }

    override fun getComponentView(): View {
        return this
    }

    override fun getLifeCycle(): AnimationDispatcher? {
        return lifeCycle
    }

    fun getMultipleType(): String? {
        return viewInfo?.multipleInfo?.type
    }

    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) {
        this.lifeCycle = lifeCycle
    }

    /**
     * The listener returns false, so the RecyclerView still handles scrolling; it only adds an
     * animation event on ACTION_UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        val eventName = viewInfo?.getEventName("")
        if (!eventName.isNullOrEmpty()) {
            setOnTouchListener { view, motionEvent ->
                if (view is RecyclerView && motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                    dispatchAnimationChangeEvent()
                }
                false
            }
        }
    }

    /**
     * Margins are recomputed on every attach from the info, starting from the current pixel
     * margins, before the lifecycle hears about the attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val marginLayoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
        if (marginLayoutParams != null) {
            val current = intArrayOf(
                marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin
            )
            // Margins missing from the info keep the current pixel values.
            val margins = viewInfo?.getMarginsPx(context, current[0], current[1], current[2], current[3]) ?: current
            marginLayoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
        }
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
    }

    /**
     * The clip is applied before any drawing; exceptions from super.onDraw are caught and printed
     * instead of propagating.
     */
    override fun onDraw(canvas: Canvas) {
        if (clipToRadius) {
            canvas.clipPath(clipPath)
        }
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The clip rect is the content area inside the padding. Example: width 200 with 10px left and
     * right padding gives maxRight 180 and a rect from 10 to 190. A positive resolved radius
     * replaces all eight corner radii.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (shouldClipRoundRect() && width > 0 && height > 0) {
            val padding = paddingLeft.toFloat()
            val padding1 = paddingTop.toFloat()
            val maxRight = (width.toFloat() - padding) - paddingRight.toFloat()
            val bottom: Float = (height.toFloat() - padding1) - paddingBottom.toFloat()
            val requiredRadius =
                DrawableUtils.resolveFraction(maxRight, bottom, radiusRatio, -1f)
            if (requiredRadius > 0f) {
                Arrays.fill(cornerRadii, requiredRadius)
            }
            clipRect.set(padding, padding1, maxRight + padding, bottom + padding1)
            clipPath.reset()
            clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW)
            clipToRadius = true
        }

        // Mode 0 skips the overflow pass, so every child keeps its current visibility.
        val style = viewInfo?.layoutStyle
        if (style?.mode == 0) {
            return
        }

        // Hide children whose end edge falls outside the visible area
        val childCount = this.childCount
        // A running extent of the laid-out children. Vertical example with height 250, margin 4,
        // spacing 8 and three 100px children: child 0 reaches 100 (record 104), child 1 reaches
        // 212 and stays visible (record 216), child 2 reaches 324 and becomes INVISIBLE.
        var rightRecord = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (style != null && style.orientation == LinearLayoutManager.VERTICAL) {
                val bottomRecord = if (i == 0) child.height else rightRecord + child.height + itemSpacingVertical
                rightRecord = itemMarginTop + bottomRecord
                if (bottomRecord > height) {
                    child.visibility = INVISIBLE
                } else {
                    child.visibility = VISIBLE
                }
            } else if (style != null && style.orientation == LinearLayoutManager.HORIZONTAL) {
                val endRecord = if (i == 0) child.width else rightRecord + child.width + itemSpacingHorizontal
                rightRecord = itemMarginLeft + endRecord
                if (endRecord > width) {
                    child.visibility = INVISIBLE
                } else {
                    child.visibility = VISIBLE
                }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
    }

    /**
     * Both callbacks mutate the listener's shared last event (name, params, view) and then
     * dispatch it; when getLastEvent returns null, the setters are skipped and onEventDispatch
     * receives null.
     */
    private inner class ItemClickListener : OnItemClickListener {
        override fun onItemClick(
            adapter: JsonRecyclerAdapter?,
            view: View?,
            position: Int,
            action: String?
        ) {
            val totalItemCount = adapter?.itemCount ?: 0
            // Positions outside the adapter's item range are ignored.
            if (position in 0 until totalItemCount) {
                val itemJSON = adapter?.getItemJsonByIndex(position)
                var finalAction = action

                // An action containing "@" is read as a path into the item JSON and replaced by
                // the string found there, or by "" when nothing is found.
                if (finalAction != null && finalAction.contains("@")) {
                    val reader = JsonPathReader(itemJSON)
                    finalAction = reader.getString(finalAction, "")
                }
                val objectText = "json=$itemJSON"
                DebugLogger.logEvent("onItemClick:action=$finalAction=$objectText")

                eventListener?.getLastEvent()?.name = finalAction
                // The position is written into the item JSON object returned by the adapter before
                // it is used as the event params.
                itemJSON?.put("position", position)
                eventListener?.getLastEvent()?.params = itemJSON
                eventListener?.getLastEvent()?.view = view
                eventListener?.onEventDispatch(eventListener?.getLastEvent())
            }
        }

        /**
         * Dispatches only when the info defines an item event, reusing the same last-event object
         * as onItemClick.
         */
        override fun onItemBind(adapter: JsonRecyclerAdapter?, view: View?, index: Int, name: String?) {
            val totalItemCount = adapter?.itemCount ?: 0
            val itemEvent = viewInfo?.getItemEvent("")
            if (index in 0 until totalItemCount && !itemEvent.isNullOrEmpty()) {
                val itemJSON = adapter?.getItemJsonByIndex(index)
                eventListener?.getLastEvent()?.name = itemEvent
                itemJSON?.put("position", index)
                eventListener?.getLastEvent()?.params = itemJSON
                eventListener?.getLastEvent()?.view = view
                eventListener?.onEventDispatch(eventListener?.getLastEvent())
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 100
        const val TYPE_FOOTER = 101
        const val KEY_HEADER = "header"
        const val KEY_FOOTER = "footer"
    }
}
