/*
 * A RatingBar that configures itself at construction from the rating style of a NativeViewInfo:
 * indicator mode, step size, tints, scale, spacing, star count and star images. Star images come
 * either from bundled resources or from one or two URLs loaded through BitmapLoader. Once the
 * images are known, a LayeredProgressDrawable built from a ProgressTintConfig becomes the bar's
 * progress drawable. bindData registers the view with its info, takes the rating from the info's
 * value and hides the bar when that rating is not positive, while onMeasure widens the view to fit
 * the star tiles.
 */
package com.baidu.chengpian.render.childview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RatingBar
import app.component.Component2
import app.image2.AnimationDispatcher
import app.image2.BitmapLoader
import app.image2.DrawableCallback
import app.image2.ImageUrlResolver
import app.math.MathUtils
import com.baidu.chengpian.render.R
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.utils.NativeParseUtils
import kotlin.jvm.internal.Ref
import ui.progress.LayeredProgressDrawable
import ui.progress.ProgressTintConfig

@SuppressLint("AppCompatCustomView")
class JsonRatingbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, viewInfo1: NativeViewInfo?) : RatingBar(context, attrs), RatingBar.OnRatingBarChangeListener, Component2 {

    var viewInfo: NativeViewInfo? = null
    var filledTint: ColorStateList? = null
    var emptyTint: ColorStateList? = null
    var pressedTint: ColorStateList? = null
    var starIconRes = 0
    var starDrawable: Drawable? = null
    var grayStarIconRes = 0
    var grayStarDrawable: Drawable? = null
    /**
     * Setting the scale or the spacing triggers a new layout pass, because onMeasure derives the
     * width from both.
     */
    var scaleFactor = 0f
        set(value) {
            field = value
            requestLayout()
        }

    var starSpacing = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var defaultStarCount = 5
    var starAttr: ProgressTintConfig? = null
    var starProgressDrawable: LayeredProgressDrawable? = null
    var ratingChangeListener: OnRatingChangeListener? = null
    /**
     * Last rating seen by onRatingChanged, used to skip notifications when the value has not
     * changed.
     */
    var lastRating = 0f

    private var lifeCycle: AnimationDispatcher? = null
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }

    init {
        applyViewInfo(context, viewInfo1)
    }

    private fun applyViewInfo(context: Context, info: NativeViewInfo?) {
        viewInfo = info
        lifeCycle = AnimationDispatcher(info)

        // With no rating style the bar is an indicator that the user cannot change, and it moves
        // in steps of 0.1.
        setIsIndicator(info?.ratingStyle()?.isIndicatorOr(true) ?: true)
        stepSize = info?.ratingStyle()?.stepSizeOr(0.1f) ?: 0.1f

        // A color is parsed only when its string is non-empty, and the same color is given to both
        // tint states, so the tint does not change on press.
        val filledColor = info?.ratingStyle()?.filledColorOr("")
        if (!filledColor.isNullOrEmpty()) {
            val colorInt = parseColor(filledColor)
            filledTint = buildTintList(colorInt, colorInt)
        }
        val emptyColor = info?.ratingStyle()?.emptyColorOr("")
        if (!emptyColor.isNullOrEmpty()) {
            val colorInt = parseColor(emptyColor)
            emptyTint = buildTintList(colorInt, colorInt)
        }

        val pressedColor = info?.ratingStyle()?.pressedColorOr("")
        if (!pressedColor.isNullOrEmpty()) {
            val colorInt = parseColor(pressedColor)
            pressedTint = buildTintList(colorInt, colorInt)
        }
        // With no info, or a rating style without a value, the scale is 1.
        scaleFactor = info?.ratingStyle()?.scaleFactorOr(1f) ?: 1f
        starSpacing = info?.ratingStyle()?.starSpacingOr(0f) ?: 0f

        // This goes through the setNumStars override below; no tile drawable exists yet at this
        // point, so only the superclass value changes.
        numStars = info?.ratingStyle()?.starCountOr(defaultStarCount) ?: defaultStarCount


        val rawUrl = info?.ratingStyle()?.starUrlOr("")
        val rawGrayUrl = info?.ratingStyle()?.grayStarUrlOr("")
        val resolvedUrl = ImageUrlResolver.resolveSource(rawUrl, "")
        val resolvedGrayUrl = ImageUrlResolver.resolveSource(rawGrayUrl, "")

        // With neither URL the bundled icons are used, with exactly one URL that image serves as
        // both the filled and the empty star, and with both URLs the code waits for both loads.
        if (resolvedUrl.isNullOrEmpty() && resolvedGrayUrl.isNullOrEmpty()) {
            applyDefaultStars()

        } else if (!resolvedGrayUrl.isNullOrEmpty() && resolvedUrl.isNullOrEmpty()) {

            loadDrawable(context, resolvedGrayUrl)
        } else if (!resolvedUrl.isNullOrEmpty() && resolvedGrayUrl.isNullOrEmpty()) {

            loadDrawable(context, resolvedUrl)

        } else if (!resolvedGrayUrl.isNullOrEmpty() && !resolvedUrl.isNullOrEmpty()) {

            // Both images are custom: the stars are only built once both loads have finished
            val starLoaded = Ref.BooleanRef()
            val grayLoaded = Ref.BooleanRef()

            BitmapLoader.loadDrawable(context, resolvedGrayUrl, object : DrawableCallback {
                override fun onDrawableReady(drawable: Drawable?) {
                    grayLoaded.element = true
                    grayStarDrawable = drawable
                    updateDrawables(starLoaded.element, grayLoaded.element)
                }

            })
            BitmapLoader.loadDrawable(context, resolvedUrl, object : DrawableCallback {
                override fun onDrawableReady(drawable: Drawable?) {
                    starLoaded.element = true
                    starDrawable = drawable
                    updateDrawables(starLoaded.element, grayLoaded.element)
                }

            })
        }
    }

    /**
     * The pressed state maps to the first argument and every other state to the second; for
     * example buildTintList(red, blue) gives red while pressed and blue otherwise. A null argument
     * yields a null list.
     */
    fun buildTintList(filledColor: Int?, pressedColor: Int?): ColorStateList? {
        return if (filledColor == null || pressedColor == null) null
        else ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(filledColor, pressedColor))
    }

    fun parseColor(raw: String?): Int {
        // A null string gives 0, which is a transparent color int.
        if (raw == null) return 0
        return NativeParseUtils.parseColorValue(viewInfo?.colorScheme(), raw)
    }

    override fun bindData() {
        // Without info there is nothing to bind; the view is added as a component only once, and
        // binding stops while the view is not visible.
        val info = viewInfo ?: return
        if (!info.hasComponent(this)) {
            viewInfo?.addComponent(this)
        }
        if (visibility != View.VISIBLE) {
            return
        }
        if (viewInfo?.valueOr("0f").isNullOrEmpty().not()) {
            // A missing value falls back to "0f", which toFloat reads as 0 and which hides the
            // bar; a non-numeric value throws NumberFormatException.
            val starNum = viewInfo?.valueOr("0f")?.toFloat() ?: 0f
            rating = starNum
        }
        // Once the bar is GONE, later bindData calls return at the visibility check, so it stays
        // hidden until its visibility is changed elsewhere.
        visibility = if (rating <= 0f) View.GONE else View.VISIBLE
    }

    /**
     * Nothing happens until both loads have reported; if either of them returned null, the bundled
     * icons are used instead.
     */
    fun updateDrawables(starLoaded: Boolean, grayLoaded: Boolean) {
        if (starLoaded && grayLoaded) {
            if (starDrawable != null && grayStarDrawable != null) {
                applyCustomStars()

            } else {
                applyDefaultStars()
            }
        }
    }

    /**
     * The single image is used for both the filled and the empty star, and a null result falls
     * back to the bundled icons.
     */
    fun loadDrawable(context: Context, url: String) {
        BitmapLoader.loadDrawable(context, url, object : DrawableCallback {
            override fun onDrawableReady(drawable: Drawable?) {
                if (drawable == null) {
                    applyDefaultStars()

                } else {
                    starDrawable = drawable
                    grayStarDrawable = drawable
                    applyCustomStars()
                }
            }
        })
    }

    fun applyDefaultStars() {
        starIconRes = R.drawable.render_list_rating_star_icon
        grayStarIconRes = R.drawable.render_list_star_gray_icon
        if (grayStarIconRes == 0) {
            grayStarIconRes = starIconRes
        }
        // The empty-star resource is passed before the filled one, followed by the pressed, empty
        // and filled tints; assigning progressDrawable replaces what the bar draws.
        starAttr = ProgressTintConfig(context, numStars, grayStarIconRes, starIconRes, pressedTint, emptyTint, filledTint)
        starProgressDrawable = LayeredProgressDrawable(starAttr)
        progressDrawable = starProgressDrawable
    }

    fun applyCustomStars() {
        // If either drawable is missing, the bundled icons are used instead.
        val grayDrawable = grayStarDrawable ?: return applyDefaultStars()
        val fillDrawable = starDrawable ?: return applyDefaultStars()
        starAttr = ProgressTintConfig(context, numStars, grayDrawable, fillDrawable, pressedTint, emptyTint, filledTint)
        starProgressDrawable = LayeredProgressDrawable(starAttr)
        progressDrawable = starProgressDrawable
        // A layout pass is requested so that onMeasure recomputes the width from the new
        // drawable's aspect ratio.
        requestLayout()
    }

    fun getComponentName(): String {
        return viewInfo?.componentName() ?: ""
    }

    override fun getComponentView(): View {
        return this
    }

    fun getMultipleType(): String? {
        return viewInfo?.multipleInfo()?.type()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
    }

    /**
     * Keeps the height measured by the superclass and derives the width as round(h × aspectRatio ×
     * numStars × scaleFactor) plus the truncated gaps between stars. For example, h=40,
     * aspectRatio 1, 5 stars, scale 1 and spacing 8 give 200 + 32 = 232, which resolveSizeAndState
     * then fits to the width spec. While no tile drawable exists, the superclass size stands.
     */
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = starProgressDrawable ?: return
        val h: Int = measuredHeight
        val desiredWidth: Int = MathUtils.roundToInt(h * d.aspectRatio * numStars * scaleFactor) + ((numStars - 1) * starSpacing).toInt()
        setMeasuredDimension(resolveSizeAndState(desiredWidth, widthMeasureSpec, 0), h)
    }


    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The listener is called only on an actual change, but lastRating is updated in every
        // case.
        if (rating != lastRating) {
            ratingChangeListener?.onRatingChange(this, rating, fromUser)
        }
        lastRating = rating
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        lifeCycle?.dispatchVisibilityChanged(changedView, visibility)
    }

    override fun setNumStars(numStars: Int) {
        super.setNumStars(numStars)
        // Keeps the drawable's tile count in step with the star count whenever a drawable exists.
        starProgressDrawable?.setTileCount(numStars)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        ratingChangeListener = listener
        // This view is registered as the platform listener so that onRatingChanged can filter
        // repeated values before forwarding them.
        super.setOnRatingBarChangeListener(this)
    }

    override fun setRating(rating: Float) {
        super.setRating(rating)
        // Every rating change resets the secondary progress to 0.
        setSecondaryProgress(0)
    }

    interface OnRatingChangeListener {
        fun onRatingChange(jsonRatingbar: JsonRatingbar?, rating: Float, fromUser: Boolean)
    }
}
