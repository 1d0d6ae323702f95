/*
 * Renders a title row as a RelativeLayout whose first child is a text view, optionally prefixed by
 * remote icons drawn as inline image spans. bindData decides visibility from the view info, picks
 * a right drawable through RenderConfigManager, converts icon sizes from dp with loadStyleSizes,
 * builds icon requests from the JSON icon array and passes them to setIconsAndTitle. That method
 * loads every icon asynchronously, places each drawable as a span over one placeholder character
 * and sets the text only when the last callback arrives. A bind counter makes callbacks from an
 * earlier bind do nothing. Attach, detach and visibility events are forwarded to an
 * AnimationDispatcher built from the same view info.
 */
package com.baidu.chengpian.render.childview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieAnimationView
import com.baidu.chengpian.render.childview.base.BaseLottieView
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.utils.RenderConfigManager

import app.component.Component2
import app.image2.AnimationDispatcher
import app.image2.BitmapLoader
import app.image2.DensityUtils2
import app.image2.DrawableCallback
import app.image2.DrawableUtils
import app.image2.FontScale
import app.image2.MarginImageSpan
import app.image2.SdkVersion

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class JsonTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private var viewInfo: NativeViewInfo?
) : RelativeLayout(
    context, attrs
), Component2 {

    /**
     * Receives the attach, detach and visibility events forwarded from the overrides at the end of
     * the class.
     */
    private var lifeCycle: AnimationDispatcher? = null
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }
    private var titleView: JsonTextView? = null
    private var textSize = 16F
    private var iconWidth: Int = 0
    private var iconHeight: Int = 0
    private var iconPadding = 0
    private var iconTextGap = 0
    /**
     * Bind counter; setIconsAndTitle increments it, and each load callback compares it against the
     * value captured when its load started.
     */
    private var loadCount = 0
    private var bindToken = 0
    private var animView: View? = null
    /**
     * Holds only the requests with a non-empty url from the latest setIconsAndTitle call; span
     * indexes refer to positions in this list.
     */
    private var iconList: ArrayList<ImageRequest2>? = ArrayList()
    fun getComponentName(): String? {
        return viewInfo?.componentName
    }

    override fun getComponentView(): View {
        return this
    }

    val lineCount: Int?
        get() = titleView?.lineCount
    val multipleType: String?
        get() = viewInfo?.multipleInfo?.type

    init {
        initViews(context, viewInfo)
    }

    /**
     * The title child gets a fresh NativeViewInfo built on an empty JSON object that copies only
     * the style ids, the scale flag and the inherited style. It is added first, so it stays at
     * child index 0.
     */
    private fun initViews(context: Context, styleInfo: NativeViewInfo?) {
        viewInfo = styleInfo
        lifeCycle = AnimationDispatcher(styleInfo)
        val rightIconNode = JSONObject()
        titleView = JsonTextView(
            context, null, NativeViewInfo(
                rightIconNode,
                styleInfo?.styleId ?: "",
                styleInfo?.parentStyleId ?: "",
                styleInfo?.isScaleEnabled ?: false
            ).apply {
                inheritedStyle = styleInfo?.inheritedStyle
            }, isChildView = true
        )
        titleView?.let { title ->
            val titleParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            titleParams.alignWithParent = true
            titleParams.addRule(ALIGN_PARENT_LEFT)
            titleParams.addRule(CENTER_VERTICAL)
            addView(title, titleParams)
        }
        setBgInfoStyle(viewInfo)
    }

    private fun setBgInfoStyle(styleInfo: NativeViewInfo?) {
        styleInfo ?: return
        val backGroundDrawable = DrawableUtils.createBackground(
            context, styleInfo.backgroundStyle
        )
        // Newer platforms use the background property, while older ones fall back to
        // setBackgroundDrawable.
        if (SdkVersion.getSdkVersion() > Build.VERSION_CODES.JELLY_BEAN) {
            background = backGroundDrawable
        } else {
            setBackgroundDrawable(backGroundDrawable)
        }
    }

    /**
     * Removes every child after index 0, leaving only the title view. Any exception thrown by the
     * removal is swallowed.
     */
    fun removeExtraViews() {
        try {
            if (childCount > 1) {
                removeViews(1, childCount - 1)
                animView = null
            }
        } catch (e: Exception) {
        }
    }

    override fun bindData() {
        viewInfo ?: return
        val defaultTitle = viewInfo?.getText("")
        // When applyVisibility returns true, the result depends only on whether it left the view
        // GONE. Otherwise an empty title hides the container, and a non-empty title still needs
        // checkVisibility.
        val shouldUseContainer = if (viewInfo?.applyVisibility(this) == true) {
            visibility != GONE
        } else {
            if (TextUtils.isEmpty(defaultTitle)) {
                false
            } else {
                viewInfo?.checkVisibility(this) == true && visibility != GONE
            }
        }

        if (!shouldUseContainer) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            titleView?.visibility = VISIBLE
            // The rightIcon type is resolved with the fallback "0" and used as a key into
            // RenderConfigManager under this styleId.
            val breakpoint = viewInfo?.rightIcon?.type
            val contentColor = viewInfo?.resolveValue(breakpoint, "0")

            val icon = RenderConfigManager.getInstance().getString(viewInfo?.styleId, contentColor)
            // Only a value that parses as an integer becomes a right drawable; any other value
            // clears all compound drawables.
            if (icon?.toIntOrNull() != null) {
                titleView?.setRightDrawable(icon?.toIntOrNull())
            } else {
                titleView?.setCompoundDrawables(null, null, null, null)
            }
            // Sizes must be loaded before buildIconList, because widths derived from wh_rate are
            // multiplied by iconHeight.
            loadStyleSizes()
            val iconList = buildIconList()
            setIconsAndTitle(iconList, defaultTitle)

        }
    }

    fun resetLoadCount() {
        loadCount = 0
    }

    /**
     * Resets progress to 0 as well as cancelling, but only while a Lottie animation is actually
     * running.
     */
    fun cancelAnim() {
        if (animView is BaseLottieView && (animView as? LottieAnimationView)?.isAnimating == true) {
            (animView as? BaseLottieView)?.progress = 0F
            (animView as? BaseLottieView)?.cancelAnimation()
        }
    }


    /**
     * Each dimension resolves from the view info with its own fallback (width 25, height 16,
     * padding 2, gap 2). Each is converted from dp to px and then passed through scaleIntValue
     * with the scale flag. An empty resolved string leaves the previous field value, and an
     * unparsable one uses the fallback number.
     */
    fun loadStyleSizes() {
        viewInfo ?: return


        val iconWidth = viewInfo?.resolveValue(viewInfo?.iconSize?.width, "25")
        val iconHeight = viewInfo?.resolveValue(viewInfo?.iconSize?.height, "16")
        if (iconWidth?.isNotEmpty() == true) {
            val layoutWidth = iconWidth.toFloatOrNull() ?: 25f
            this.iconWidth = DensityUtils2.scaleIntValue(viewInfo?.isScaleEnabled ?: false,
                DensityUtils2.dpToPx(
                    context,
                    layoutWidth
                )
            )
        }
        if (iconHeight?.isNotEmpty() == true) {
            val layoutHeight = iconHeight.toFloatOrNull() ?: 16f
            this.iconHeight = DensityUtils2.scaleIntValue(viewInfo?.isScaleEnabled ?: false,
                DensityUtils2.dpToPx(
                    context,
                    layoutHeight
                )
            )
        }


        val paddingValue = viewInfo?.resolveValue(viewInfo?.iconSize?.padding, "2")

        if (paddingValue?.isNotEmpty() == true) {
            val rawPadding = paddingValue.toFloatOrNull() ?: 2f
            iconPadding = DensityUtils2.scaleIntValue(viewInfo?.isScaleEnabled ?: false,
                DensityUtils2.dpToPx(context, rawPadding)
            )
        }

        val gapValue = viewInfo?.resolveValue(viewInfo?.iconSize?.gap, "2")
        if (gapValue?.isNotEmpty() == true) {
            val rawGap = gapValue.toFloatOrNull() ?: 2f
            iconTextGap = DensityUtils2.scaleIntValue(viewInfo?.isScaleEnabled ?: false,
                DensityUtils2.dpToPx(context, rawGap)
            )
        }
    }

    /** 图标以 span 形式放在标题前，最后一个图标回调时再拼上标题并设置文本 */
    fun setIconsAndTitle(
        list: ArrayList<ImageRequest2>?,
        defaultTitle: String?,
        invalidIconColor: Boolean = false
    ) {

        resetLoadCount()
        // Capturing the new token means callbacks from an earlier bind fail the check inside
        // onDrawableReady and leave the text alone.
        val token = ++bindToken


        // With no icons at all, the text is set directly and any extra children are hidden by
        // setTitleText.
        if (list == null || list.size <= 0) {
            this.setTitleText(defaultTitle)
            return
        }

        removeExtraViews()
        iconList?.clear()
        iconList?.addAll(list.filter { !it.url.isNullOrEmpty() })

        // Takes the first N characters of the placeholder string, one per icon. Each icon's span
        // later covers its own character, and the title is appended after them.
        val ssb = SpannableStringBuilder("iconlistholder", 0, iconList?.size ?: 0)


        iconList?.takeIf { it.isNotEmpty() }?.let {
            try {
                val loadCount = Ref.IntRef()
                iconList?.forEachIndexed { index, icon ->
                    if ((icon.width ?: 0) > 0) iconWidth = icon.width!!
                    BitmapLoader.loadDrawable(context, icon.url,
                        object : DrawableCallback {
                            override fun onDrawableReady(drawable: Drawable?) {
                                // A stale callback returns before touching the shared builder or
                                // the counter of the current bind.
                                if (token != bindToken) return
                                drawable?.let {

                                    // Icons without a width take one from the drawable's aspect
                                    // ratio. For example, intrinsic size 60x30 with iconHeight 32
                                    // gives a width of 64.
                                    if (icon.width == 0 && it.intrinsicHeight != 0) {
                                        val wh = it.intrinsicWidth.toFloat() / it.intrinsicHeight
                                        icon.width = (iconHeight * wh).toInt()
                                    }
                                    it.setBounds(0, 0, (icon.width ?: 0),iconHeight)

                                    val finalDrawable = viewInfo?.iconStyle?.let { c ->
                                        FontScale.scaleDrawable(it, c.type)
                                    } ?: it

                                    // The last icon gets iconPadding as its trailing margin, which
                                    // separates it from the title; every earlier icon gets
                                    // iconTextGap.
                                    val padding = if (index == (iconList?.size?.minus(1) ?: 0)) {
                                        iconPadding
                                    } else {
                                        iconTextGap
                                    }

                                    ssb.setSpan(
                                        MarginImageSpan(finalDrawable, 0, 0, padding),
                                        index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                                // The counter counts arrivals, not indexes, so whichever callback
                                // arrives last appends the title and sets the text. A null
                                // drawable still counts but adds no span.
                                if (loadCount.element == iconList!!.size - 1) {
                                    ssb.append(defaultTitle)
                                    titleView?.text = ssb
                                }
                                loadCount.element++
                            }
                        }
                    )
                }
            } catch (e: Exception) {
                // If starting the loads throws, the plain title is shown without icons.
                e.printStackTrace()
                titleView?.text = defaultTitle
            }
        } ?: let {
            titleView?.text = defaultTitle
        }
    }

    /**
     * Entries that are not JSON objects are skipped, as are entries whose iconSwitchKey value is
     * not 1. A missing key defaults to 1, so the icon is included.
     */
    fun buildIconList(): ArrayList<ImageRequest2> {
        val list = ArrayList<ImageRequest2>()

        val jsonIcons = viewInfo?.icons
        if (jsonIcons != null && jsonIcons.length() > 0) {
            for (i in 0 until jsonIcons.length()) {
                val iconObject = jsonIcons[i] as? JSONObject
                if (iconObject != null && iconObject.optInt(
                        viewInfo?.iconSwitchKey,
                        1
                    ) == 1
                ) {
                    // A non-zero wh_rate scales the current iconHeight: for example, 1.5 with
                    // iconHeight 32 gives 48. Otherwise the dp "width" field is converted to px,
                    // which gives 0 when the field is absent and leaves the width to the
                    // drawable's aspect ratio later.
                    val wh = iconObject.optDouble("wh_rate", 0.0).toFloat()
                    val imageWidth = if (wh == 0F){
                        DensityUtils2.dpToPx(context, iconObject.optDouble("width", 0.0).toFloat())
                    } else{
                        ( wh * iconHeight).toInt()
                    }

                    val icon = ImageRequest2(iconObject.optString("url"), imageWidth)
                    list.add(icon)

                }
            }
        }
        return list
    }

    /**
     * Acts only on a visible animation view that is a BaseLottieView; startAnim below uses the
     * same check before playing.
     */
    fun pauseAnim() {
        if (animView != null && animView?.visibility == VISIBLE) {
            if (animView is BaseLottieView) {
                (animView as? BaseLottieView)?.pauseAnimation()
            }
        }
    }

    /**
     * Unlike loadStyleSizes, this converts from dp without scaleIntValue. It also resizes the
     * animation view if one exists.
     */
    fun setIconSize(
        w: Float = 25F,
        h: Float = 16F,  /*dp*/
        drawablePadding: Float = 2F /*dp*/
    ) {
        iconWidth = DensityUtils2.dpToPx(context, w)
        iconHeight = DensityUtils2.dpToPx(context, h)
        iconPadding = DensityUtils2.dpToPx(context, drawablePadding)
        // The gap is derived from the converted width and padding. For example, if dpToPx gives 50
        // and 4, the gap is 46.
        iconTextGap = iconWidth - iconPadding
        animView?.layoutParams?.apply {
            width = iconWidth
            height = iconHeight
        }
    }

    fun setTextHeight(height: Int = LayoutParams.WRAP_CONTENT) {
        titleView?.layoutParams?.height = height
    }

    fun setTextWidth(width: Int = LayoutParams.MATCH_PARENT) {
        titleView?.layoutParams?.width = width
    }

    /**
     * Hides every child except the title and clears its padding. A null text becomes an empty
     * string.
     */
    fun setTitleText(txt: String?) {

        (0 until childCount).forEach {
            if (getChildAt(it) != titleView) {
                getChildAt(it)?.visibility = GONE
            }
        }
        titleView?.run {
            setPadding(0, 0, 0, 0)
            text = txt ?: ""
        }
    }

    fun setTitleTextColor(colorId: Int) {
        titleView?.setTextColor(colorId)
    }

    fun startAnim() {
        if (animView != null && animView?.visibility == VISIBLE) {
            if (animView is BaseLottieView) {
                (animView as? BaseLottieView)?.playAnimation()
            }
        }
    }

    /**
     * A null text is ignored and the current text is kept, unlike setTitleText.
     */
    fun updateTitleText(txt: String?) {
        if (txt != null) {
            titleView?.text = txt
        }
    }


    /**
     * Each lifecycle override calls super first and then notifies the dispatcher, if one is set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
    }
}
