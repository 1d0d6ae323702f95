/*
 * Shows one image node from a parsed native view description on a Fresco drawee view. The
 * constructor reads the NativeViewInfo once and builds the rounding and scale hierarchy, the
 * placeholder and the background. Later, bindData picks one load path: a local resource found
 * through RenderConfigManager, a Fresco controller whose ImageSetListener resizes the view, a
 * plain URI, a tiled bitmap via BitmapLoader and BitmapLoadCallback, or a drawable found by file
 * name. The width, height, aspectRatio and scaleType fields set in the constructor steer both
 * bindData and onMeasure.
 */
package com.baidu.chengpian.render.childview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.component.Component2
import app.image2.AnimationBuilder
import app.image2.AnimationDispatcher
import app.image2.BitmapLoader
import app.image2.DebugLogger
import app.image2.DensityUtils2
import app.image2.DrawableUtils
import helper.ResourceEnvironment
import app.image2.SdkVersion
import app.image2.ViewIdHelper
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.utils.NativeParseUtils
import com.baidu.chengpian.render.utils.RenderConfigManager
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.drawable.RoundedBitmapDrawable
import com.facebook.drawee.drawable.ScalingUtils

/**
 * The fields start at their defaults and are filled from the info by applyViewInfo, which runs in
 * init.
 */
class JsonImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    viewInfo: NativeViewInfo?
) : SimpleDraweeView(context, attrs), Component2 {
    /**
     * Receives attach, detach and visibility events. applyViewInfo creates it only when the info
     * has a border style; otherwise it stays null unless set from outside.
     */
    private var lifeCycle: AnimationDispatcher? = null
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }
    private var viewInfo: NativeViewInfo? = null
    /**
     * Ratio given to the drawee and used by onMeasure. Zero or less means there is none, and
     * onMeasure then leaves the layout params alone.
     */
    private var aspectRatio = 0f
    /**
     * The URL of the last bind. A fit_tile view that already shows a BitmapDrawable for the same
     * URL uses it to skip reloading.
     */
    private var lastImageUrl: String? = null
    /**
     * Width in pixels and ARGB color with the alpha applied. Both stay -1 until a border style
     * sets them.
     */
    var borderWidth = -1f
    var borderColor = -1
    private var defaultImageInfo: NativeViewInfo.DefaultImageInfo? = null
    /**
     * Raw scale type string. The value fit_tile makes bindData tile a bitmap instead of using
     * Fresco's URI path.
     */
    private var scaleType = ""
    /**
     * Sizes in dp. -2.0 is both the starting value and the default passed to the info getters, and
     * bindData tests for it when choosing the controller path.
     */
    private var height = -2.0
    private var width = -2.0

    init {
        applyViewInfo(context, viewInfo)
    }

    private fun applyViewInfo(context: Context?, viewInfo: NativeViewInfo?) {
        // With a null context or info, every field keeps its starting value and no background is
        // set.
        if (context == null || viewInfo == null) {
            return
        }
        this.viewInfo = viewInfo
        val res = context.resources
        val borderStyle = viewInfo.getBorderStyle()
        defaultImageInfo = viewInfo.getDefaultImageInfo()
        height = viewInfo.getHeight(-2.0)
        width = viewInfo.getWidth(-2.0)
        // Rounding, aspect ratio, scale type, placeholder and the life-cycle dispatcher are set up
        // only inside this branch; without a border style the view keeps its default hierarchy.
        if (borderStyle != null) {
            val borderWidthPx = DensityUtils2.dpToPx(
                context,
                borderStyle.borderWidth(0.0).toFloat()
            )
            val borderColor2 = borderStyle.borderColor(-1)
            val borderAlpha = borderStyle.borderAlpha(1f)
            borderWidth = borderWidthPx.toFloat()
            borderColor = DrawableUtils.applyAlpha(borderColor2, borderAlpha)
            // Eight floats, an x and a y radius for each corner, in the form
            // RoundingParams.setCornersRadii takes them.
            val radius = borderStyle.cornerRadii(FloatArray(8))
            NativeParseUtils.scaleByDensity(context, radius)
            val params = RoundingParams()
            params.setCornersRadii(radius)
            params.setBorderWidth(borderWidth)
            params.setBorderColor(borderColor)
            val shape = borderStyle.shape("round_rect")
            // Both circle and oval give a full circle. Anything else, including the round_rect
            // default, keeps the per-corner radii.
            params.setRoundAsCircle("circle" == shape || "oval" == shape)
            lifeCycle = AnimationDispatcher(viewInfo)
            val builder = GenericDraweeHierarchyBuilder(Resources.getSystem())
            scaleType = viewInfo.getScaleType("")
            aspectRatio = viewInfo.getAspectRatio(0f)
            // A ratio is derived from the fixed size only for fit_xy. For example, height 100 and
            // width 200 give 0.5.
            if (aspectRatio <= 0 && height > 0 && width > 0 && "fit_xy" == scaleType) {
                aspectRatio = (height / width).toFloat()
            }
            if (aspectRatio > 0) {
                setAspectRatio(aspectRatio)
            }
            builder.setActualImageScaleType(parseScaleType(scaleType))
            val hierarchy = builder.build()
            hierarchy.setRoundingParams(params)
            // A missing or failing resource lookup is swallowed, so a bad placeholder does not
            // stop construction.
            if (defaultImageInfo != null && defaultImageInfo!!.isEnabled) {
                try {
                    val id = defaultImage
                    var dr = ResourcesCompat.getDrawable(res, id ?: 0, null)
                    hierarchy.setPlaceholderImage(dr, ScalingUtils.ScaleType.CENTER)
                } catch (ignored: Exception) {
                }
            }

            setHierarchy(hierarchy)
        }
        // Runs whether or not the branch above did; setViewBackground returns early when the style
        // is null.
        setViewBackground(viewInfo.getBorderStyle())
    }

    internal val defaultImage: Int?
        get() {
            // Reads the placeholder stored under the view's key and the holder id, then parses it
            // as an integer resource id. The result is null when the string is missing or not a
            // number.
            val key = viewInfo?.getKey()
            val holderId =
                if (defaultImageInfo == null) null else defaultImageInfo!!.getHolderId()
            val def = RenderConfigManager.getInstance().getString(
                key, holderId
            )
            var id = def?.toIntOrNull()
            return id
        }

    private fun setDrawController(drawController: String?) {
        // The controller's ImageSetListener calls setWidthAndHeight once the final image is set,
        // so the view size follows the loaded image.
        setController(
            Fresco.newDraweeControllerBuilder()
                .setControllerListener(ImageSetListener(this))
                .setUri(Uri.parse(drawController)).build()
        )
    }

    private fun setViewBackground(borderStyle: NativeViewInfo.BorderStyle?) {
        if (borderStyle == null) {
            return
        }
        val background = DrawableUtils.createBackground(context, borderStyle) ?: return
        // Uses setBackground above SDK 16 and the older setBackgroundDrawable otherwise.
        if (SdkVersion.getSdkVersion() > 16) {
            setBackground(background)
        } else {
            setBackgroundDrawable(background)
        }
    }

    /**
     * 根据图片宽高比调整视图宽高
     *
     * @param imageInfo 图片信息
     */
    internal fun setWidthAndHeight(imageInfo: ImageInfo?) {
        if (imageInfo == null) {
            return
        }
        val imageWidth = imageInfo.getWidth()
        val imageHeight = imageInfo.getHeight()
        // Images without a positive size are ignored, and a positive height wins over width.
        // Example: a 400x200 image gives scale 2; a 100 dp height that dpToPx turns into 200 px
        // becomes 100 px. With only a 100 dp width, the same 200 px becomes 400 px.
        if (imageWidth > 0 && imageHeight > 0) {
            val layoutParams = layoutParams
            val scale = imageWidth.toFloat() / imageHeight
            if (height > 0) {
                layoutParams.height =
                    (DensityUtils2.dpToPx(context, height.toFloat()) / scale).toInt()
                setLayoutParams(layoutParams)
            } else if (width > 0) {
                layoutParams.width =
                    (DensityUtils2.dpToPx(context, width.toFloat()) * scale).toInt()
                setLayoutParams(layoutParams)
            }
        }
    }

    override fun bindData() {
        // Animations play only when the info is marked animated and also holds an animation list.
        // Any running animation is cleared first.
        var isAnimated = viewInfo?.isAnimated() == true
        isAnimated = isAnimated && viewInfo?.getAnimations() != null
        if (isAnimated) {
            clearAnimation()
            AnimationBuilder.playAnimations(viewInfo?.getAnimations(), this)
        }
        val url = viewInfo?.getUrl("")

        // 拉取本地图片，不走网络下载框架。
        if (viewInfo?.isLocalImage() == true) {
            // The config key is the URL, or default_image_holder_id when the URL is null or empty.
            // When the stored value parses as a resource id it is set directly, and the rest of
            // bindData is skipped either way.
            var defaultId: String? = if (url != null && !url.isEmpty()) url else "default_image_holder_id"
            val draw = RenderConfigManager.getInstance().getString(viewInfo?.getKey(), defaultId)
            if (draw != null) {
                val resId = draw.toIntOrNull()
                if (resId != null) setImageResource(resId)
            }
            return
        }
        if ("fit_tile" == scaleType) {
            // Rebinding the same URL to a tiled view that already shows a BitmapDrawable returns
            // before lastImageUrl or any load is touched.
            if (lastImageUrl != null && lastImageUrl == url && drawable != null && drawable is BitmapDrawable) {
                return
            }
        }
        lastImageUrl = url

        // 带动画且无图片地址时保持可见
        if (isAnimated && (url == null || url.isEmpty())) {
            setVisibility(VISIBLE)
            return
        }
        // tryBind gets the first chance. Only when it does not return true is the view hidden for
        // an empty URL, or handed to loadInto.
        if (viewInfo?.tryBind(this) != true) {
            if (url == null || url.isEmpty()) {
                setVisibility(GONE)
            } else {
                viewInfo?.loadInto(this)
            }
        }

        // A view that is not VISIBLE here, including one just hidden for an empty URL, loads
        // nothing more.
        if (getVisibility() != VISIBLE) return

        // 如果宽高比未知
        if ((url != null && url.startsWith("http") || url != null && url.startsWith("https")) &&
            (width == -2.0 || height == -2.0) && aspectRatio <= 0
        ) {
            // A network URL with either dimension still at -2.0 and no ratio goes through the
            // controller, so ImageSetListener can size the view from the loaded image.
            setDrawController(url)
            return
        }
        if ("fit_tile" == scaleType) {
            // Tiled images are loaded as bitmaps and repeated by loadImage, not shown through
            // setImageURI.
            loadImage()
            return
        } else if (url != null && url.startsWith("http") || url != null && url.startsWith("https")) {
            this.setImageURI(url)
        } else if (url != null) {
            // Any other URL is treated as a path whose last segment names a drawable.
            // ViewIdHelper.getDrawableId resolves it, with defaultImage, or 0 when that is null,
            // as its second argument.
            val list = url.split("/")
            val fileName = list.lastOrNull()
            if (fileName != null) {
                setActualImageResource(
                    ViewIdHelper.getDrawableId(
                        fileName,
                        defaultImage ?: 0
                    )
                )
            }
        }
    }

    /**
     * 缩放类型转换
     */
    fun parseScaleType(value: String?): ScalingUtils.ScaleType {
        // Matching ignores case. Null, empty or unknown values stay FIT_CENTER, and fit_tile maps
        // to FIT_XY while its tiling comes from loadImage.
        var scaleType: ScalingUtils.ScaleType = ScalingUtils.ScaleType.FIT_CENTER
        if (!TextUtils.isEmpty(value)) {
            if ("fitCenter".equals(value, ignoreCase = true)) {
                // 填充时默认居中填充
                scaleType = ScalingUtils.ScaleType.FIT_CENTER
            } else if ("fit_xy".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FIT_XY
            } else if ("center".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.CENTER
            } else if ("center_crop".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.CENTER_CROP
            } else if ("center_inside".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.CENTER_INSIDE
            } else if ("focus_crop".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FOCUS_CROP
            } else if ("fit_end".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FIT_END
            } else if ("fit_bottom_start".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FIT_BOTTOM_START
            } else if ("fit_x".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FIT_X
            } else if ("fit_y".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FIT_Y
            } else if ("fit_start".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FIT_START
            } else if ("fit_tile".equals(value, ignoreCase = true)) {
                scaleType = ScalingUtils.ScaleType.FIT_XY
            }
        }
        return scaleType
    }

    fun loadImage() {
        // Network URLs are fetched by BitmapLoader and reach the view through BitmapLoadCallback.
        // Other URLs resolve a drawable by file name, set it directly, then decode it into a
        // bitmap for setBitmapAsync. Any exception on this path is swallowed.
        try {
            val url = viewInfo?.getUrl("")
            if (url != null && url.startsWith("http") || url != null && url.startsWith("https")) {
                BitmapLoader.loadImage(context, url, BitmapLoadCallback(this))
            } else if (url != null) {
                val list = url.split("/")
                val fileName = list.lastOrNull()
                if (fileName != null) {
                    setActualImageResource(ViewIdHelper.getDrawableId(fileName, defaultImage ?: 0))
                    getContext().getResources()
                        .getDrawable(ViewIdHelper.getDrawableId(fileName, defaultImage ?: 0))
                    val bitmap: Bitmap = BitmapFactory.decodeResource(
                        getResources(),
                        ViewIdHelper.getDrawableId(fileName, defaultImage ?: 0)
                    )
                    setBitmapAsync(bitmap)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun setBitmapAsync(bitmap: Bitmap) {
        // post defers repeatDrawable to a later pass of the view's message queue, so layout may
        // have given the view a size by then.
        post { repeatDrawable(this, bitmap) }
    }

    fun getComponentName(): String {
        // Returns an empty string when there is no info or no type name.
        val typeName = viewInfo?.getTypeName()
        return typeName ?: ""
    }

    override fun getComponentView(): View {
        return this
    }

    val multipleType: String?
        get() {
            // Null when there is no info or it has no multiple info.
            val multipleInfo = viewInfo?.getMultipleInfo()
            return multipleInfo?.type()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forwarded only when a dispatcher exists.
        lifeCycle?.dispatchViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeCycle?.dispatchViewDetached(this)
        // Detaching clears any animation the info defines, even if the info is not marked
        // animated.
        val isAnimated = viewInfo != null && viewInfo!!.getAnimations() != null
        if (isAnimated) {
            clearAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // Drawing errors are logged through DebugLogger instead of being thrown out of onDraw.
            DebugLogger.logEvent("JsonImageView onDraw exception: $e")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Rewrites the layout params from the ratio after the normal measure. A height of -1.0
        // takes the measured width: 600 px with ratio 1.5 gives a height of 400 px. A width of
        // -1.0 takes the measured height and multiplies it by the ratio. Otherwise a positive dp
        // height is converted and divided by the ratio, or a positive dp width is converted and
        // multiplied by it.
        if (aspectRatio > 0) {
            val layoutParams = layoutParams
            if (height == -1.0) {
                layoutParams.width = MeasureSpec.getSize(widthMeasureSpec)
                layoutParams.height = (layoutParams.width / aspectRatio).toInt()
                setLayoutParams(layoutParams)
            } else if (width == -1.0) {
                layoutParams.height = MeasureSpec.getSize(heightMeasureSpec)
                layoutParams.width = (layoutParams.height * aspectRatio).toInt()
                setLayoutParams(layoutParams)
            } else if (height > 0) {
                layoutParams.height =
                    (DensityUtils2.dpToPx(context, height.toFloat()) / aspectRatio).toInt()
                setLayoutParams(layoutParams)
            } else if (width > 0) {
                layoutParams.width =
                    (DensityUtils2.dpToPx(context, width.toFloat()) * aspectRatio).toInt()
                setLayoutParams(layoutParams)
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes reach the dispatcher only when one exists.
        if (lifeCycle != null) {
            lifeCycle!!.dispatchVisibilityChanged(changedView, visibility)
        }
    }

    companion object {
        fun repeatDrawable(view: JsonImageView, bitmap: Bitmap?) {
            // Does nothing until the view has a positive size. The bitmap is scaled to the view's
            // width and height by ResourceEnvironment.scaleBitmap and shown as a
            // RoundedBitmapDrawable. Null or recycled results are skipped and exceptions are
            // logged.
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                try {
                    val resultBmp =
                        ResourceEnvironment.scaleBitmap(view.getWidth(), view.getHeight(), bitmap)
                    if (resultBmp != null && !resultBmp.isRecycled) {
                        val d = RoundedBitmapDrawable(view.getResources(), resultBmp)
                        view.setImageDrawable(d)
                    }
                } catch (e: Exception) {
                    DebugLogger.logEvent("JsonImageView repeatDrawable exception: $e")
                }
            }
        }
    }
}
