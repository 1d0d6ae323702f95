/*
 * Turns a NativeViewInfo tree into Android views, one Component2 per node chosen by the node's
 * type. createView builds the component, registers it in views, sizes it, stores the view back on
 * the info and recurses into children when the view is a ChildViewContainer, then fires a create
 * event and wires clicks. Lottie, recycler, swiper and data-bound components are also kept in
 * bindableViews, and a later bindData() call walks them. Call setEventListener before createView,
 * because component constructors and the create event read the listener at creation time.
 */
package com.baidu.chengpian.render

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.component.ChildViewContainer
import app.component.Component2
import app.image2.AnimationDispatcher
import app.image2.DensityUtils2
import app.image2.FontScale
import app.image2.ScreenUtils2
import app.image2.ViewIdHelper
import com.baidu.chengpian.render.childview.JsonButtonView
import com.baidu.chengpian.render.childview.JsonCountDownView
import com.baidu.chengpian.render.childview.JsonFlipperView
import com.baidu.chengpian.render.childview.JsonImageView
import com.baidu.chengpian.render.childview.JsonInputView
import com.baidu.chengpian.render.childview.JsonLottieView
import com.baidu.chengpian.render.childview.JsonMultipleTempView
import com.baidu.chengpian.render.childview.JsonProgressView
import com.baidu.chengpian.render.childview.JsonProgressbar
import com.baidu.chengpian.render.childview.JsonRatingbar
import com.baidu.chengpian.render.childview.JsonRecyclerView
import com.baidu.chengpian.render.childview.JsonTextView
import com.baidu.chengpian.render.childview.JsonTitleView
import com.baidu.chengpian.render.childview.recycler.JsonViewHolder
import com.baidu.chengpian.render.childview.viewpager.JsonSwiperView
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.NativeViewInfo.Type
import com.baidu.chengpian.render.model.ViewEvent

/**
 * viewCompat is only null-checked in generateViewId, where it decides between a generated id and
 * the index-based fallback.
 */
class NativeViewRenderer(private val viewCompat: ViewCompat?) {

    companion object

    /**
     * Overwritten by every createView call, including the nested calls for children, so it ends up
     * holding the last node built.
     */
    private var viewInfo: NativeViewInfo? = null

    private var eventListener: NativeViewBuilder.NativeEventListener? = null

    private var context: Context? = null

    /**
     * Filled in pre-order: a parent is added before its children are created, so it precedes all
     * its descendants.
     */
    private val views = mutableListOf<Component2>()

    // Components that need another bindData() pass after creation
    private val bindableViews = mutableListOf<Component2>()

    /**
     * Computed on the first createView with a non-null context and kept for the renderer's
     * lifetime.
     */
    private var screenRect: Rect? = null

    /**
     * Silently does nothing if any argument is null. Each child is built through createView, so
     * children get the same registration, sizing and event wiring as the root.
     */
    private fun addChildViews(
        context: Context?,
        childContainer: ChildViewContainer?,
        info: NativeViewInfo?
    ) {
        if (info == null) {
            return
        }
        if (context == null) {
            return
        }
        if (childContainer == null) {
            return
        }
        val childViewInfoList = info.getChildren()
        if (childViewInfoList != null) {
            if (childViewInfoList.size > 0) {
                val len = childViewInfoList.size
                for (i in 0 until len) {
                    val item = childViewInfoList[i]

                    // A child whose createView returns null is skipped, but the index still
                    // advances. With fallback ids, the third child (i = 2) gets 1003 even if the
                    // second was skipped.
                    createView(context, item)?.let { childView ->
                        childContainer.addChildView(childView, item, generateViewId(i + 1001))
                    }
                }
            }
        }
    }

    // Without a ViewCompat the given fallback id is used as is
    private fun generateViewId(default: Int): Int {
        // run is inline, so this return leaves generateViewId itself; with a non-null viewCompat
        // the result is always a generated id, and the elvis fallback applies only when viewCompat
        // is null.
        return viewCompat?.run {
            return ViewIdHelper.generateId()
        } ?: default
    }

    /**
     * Returns null for a null context or info, or for a type that maps to no component. Otherwise
     * it returns the component's view after the steps below, in order.
     */
    fun createView(context: Context?, info: NativeViewInfo?): View? {
        if (context == null) {
            return null
        }
        if (info == null) {
            return null
        }

        this.viewInfo = info
        this.context = context
        if (screenRect == null) {
            screenRect = ScreenUtils2.getScreenRect(context, true)
        }
        // add on this list returns true, so takeIf passes the component through; its real effect
        // is registering it in views.
        val componentView = createComponent(context, info)?.takeIf { it ->
            return@takeIf views.add(it)
        }?.run {
            if (this is JsonLottieView) {
                bindableViews.add(this)
            }
            if (this is JsonRecyclerView) {
                bindableViews.add(this)
            }
            if (this is JsonSwiperView) {
                bindableViews.add(this)
            }
            // A Lottie, list or swiper component whose info also has binding data is added twice,
            // so bindData handles it twice.
            if (info.getBindingData() != null) {
                bindableViews.add(this)
            }
            this.getComponentView()
        } ?: return null

        // Layout params are set before children are added and before the view is stored on the
        // info.
        applyLayoutParams(info, componentView, context)
        info.setView(componentView)

        // Only views that are also ChildViewContainer get children; other types ignore
        // info.getChildren().
        if (componentView is ChildViewContainer) {
            addChildViews(context, componentView, info)
        }

        if (componentView is Component2) {
            // An existing lifecycle is kept; an AnimationDispatcher is only assigned when none is
            // set.
            if (componentView.lifeCycle == null) {
                componentView.lifeCycle = AnimationDispatcher(info)
            }
        }

        // Children fire their create events inside addChildViews above, so a parent's create event
        // comes after all of its descendants'.
        this.eventListener?.attachView(ViewEvent(componentView, "create", info))

        if (info.isClickable()) {
            // The listener field is read at click time, so a later setEventListener also affects
            // existing click handlers.
            componentView.setOnClickListener {
                this.eventListener?.onEventDispatch(ViewEvent(it, "click", info))
            }
        }

        return componentView
    }

    private fun createComponent(
        context: Context?,
        info: NativeViewInfo?
    ): Component2? {
        // Any type not matched below, including a null type, falls to the else branch and yields a
        // JsonRelativeLayout.
        val type = info?.getType()
        if (context == null) {
            return null
        }
        return when (type) {
            Type.TEXT -> JsonTextView(
                context,
                null,
                info,
                this.eventListener
            )
            Type.TITLE -> JsonTitleView(
                context,
                null,
                info
            )
            Type.PROGRESS_BAR -> JsonProgressbar(
                context,
                null,
                info
            )
            Type.IMAGE -> JsonImageView(
                context,
                null,
                info
            )
            Type.LOTTIE -> JsonLottieView(
                context,
                null,
                info,
                this.eventListener
            )
            Type.PROGRESS -> JsonProgressView(
                context,
                info
            )
            Type.INPUT -> JsonInputView(
                context,
                null,
                info,
                this.eventListener?.getEditTextListener()
            )
            Type.BUTTON -> JsonButtonView(
                context,
                info
            )
            Type.RATINGBAR -> JsonRatingbar(
                context,
                null,
                info
            )
            Type.MARQUEE_TEXT -> JsonFlipperView(
                context,
                info,
                this.eventListener
            )
            Type.COUNT_DOWN -> JsonCountDownView(
                context,
                null,
                info,
                this.eventListener
            )
            Type.LIST -> JsonRecyclerView(
                context,
                null,
                info,
                this.eventListener
            )
            Type.SWIPER -> JsonSwiperView(
                context,
                info,
                this.eventListener
            )
            Type.MULTIPLE_VIEW -> JsonMultipleTempView(
                context,
                null,
                info,
                this.eventListener
            )
            // These two types produce no component, so createView returns null and the node is
            // left out.
            Type.LAYOUT_ITERATIVE -> null
            Type.PROGRESS_BUTTON -> null
            else -> JsonRelativeLayout(
                context,
                info
            )
        }
    }

    /**
     * Returns the internal list itself, which keeps growing with later createView calls.
     */
    fun getViews(): List<Component2> {
        return this.views
    }

    /**
     * Returns this renderer so the call can be chained with createView.
     */
    fun setEventListener(eventListener: NativeViewBuilder.NativeEventListener?) = apply {
        this.eventListener = eventListener
    }

    /**
     * Converts the info's width and height from dp to px, optionally rescales positive sizes by
     * the font-scale config, and keeps non-positive sizes as raw constants.
     */
    private fun applyLayoutParams(
        info: NativeViewInfo?,
        view: View,
        context: Context?
    ) {
        if (context == null) {
            return
        }
        if (info == null) {
            return
        }

        val w = info.getWidth(0.0).toFloat()
        val h = info.getHeight(0.0).toFloat()
        var widthValue = DensityUtils2.dpToPx(context, w)
        var heightValue = DensityUtils2.dpToPx(context, h)

        info.getFontScaleConfig()?.apply {
            // The config's type is taken from the outer config and used in both branches below.
            val scaleType = type
            // Text views only scale their size when the config asks for it
            if (view is TextView) {
                info.getFontScaleConfig()?.run {
                    // A TextView is scaled only when series is 1; any other view is scaled
                    // whenever a config exists.
                    if (series == 1) {
                        if (w > 0f) {
                            widthValue =
                                FontScale.scaledTextSizeValue(widthValue.toFloat(), scaleType)
                        }
                        if (h > 0) {
                            heightValue =
                                FontScale.scaledTextSizeValue(heightValue.toFloat(), scaleType)
                        }
                    }
                }
            } else {
                if (w > 0f) {
                    widthValue =
                        FontScale.scaledTextSizeValue(widthValue.toFloat(), scaleType)
                }
                if (h > 0) {
                    heightValue =
                        FontScale.scaledTextSizeValue(heightValue.toFloat(), scaleType)
                }
            }
        }

        // Non-positive sizes are layout constants such as MATCH_PARENT or WRAP_CONTENT
        if (w <= 0f) {
            // For example, w = -2.0 discards the dp conversion and gives -2; w = 0 gives 0.
            widthValue = w.toInt()
        }

        if (h <= 0f) {
            heightValue = h.toInt()
        }

        // Replaces any layout params already on the view with plain ViewGroup.LayoutParams.
        view.layoutParams = ViewGroup.LayoutParams(
            widthValue,
            heightValue
        )

    }

    /**
     * Only children the layout manager currently holds are visited, and the count is read once
     * before the loop. For each JsonViewHolder found, its view builder is hidden.
     */
    private fun bindRecyclerViewHolders(recyclerView: JsonRecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val count = layoutManager.childCount
        for (i in 0 until count) {
            layoutManager.getChildAt(i)?.apply {
                recyclerView.getChildViewHolder(this).apply {
                    if (this is JsonViewHolder) {
                        getViewBuilder()?.hide()
                    }
                }
            }
        }
    }

    /**
     * Walks bindableViews in registration order. A Lottie view is bound only while VISIBLE, a list
     * view has its visible holders hidden rather than bound, and every other component gets
     * bindData().
     */
    fun bindData() {
        for (item in bindableViews) {
            if (item is JsonLottieView) {
                if (item.visibility == View.VISIBLE) {
                    item.bindData()
                }
            } else if (item is JsonRecyclerView) {
                bindRecyclerViewHolders(item)
            } else {
                item.bindData()
            }
        }
    }

}
