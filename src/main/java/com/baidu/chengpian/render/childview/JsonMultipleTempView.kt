/*
 * Holds several alternative templates in one frame and shows the one whose type matches the info's
 * source value. init fills jsonByType from the child infos and applies background, padding and
 * clipping. bindData looks up or builds a ComponentController for the current type and adds its
 * view once. It then shows that view, hides every other child and binds the chosen controller to
 * the path reader's root data. Built controllers stay cached in viewsByType, so switching back to
 * an earlier type reuses its view instead of building it again.
 */
package com.baidu.chengpian.render.childview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.layout.JsonRelativeLayout
import com.baidu.chengpian.render.model.NativeViewInfo
import app.component.Component2
import app.render2.ComponentController
import org.json.JSONObject
import app.image2.AnimationDispatcher
import app.image2.DensityUtils2 as DensityUtils
import app.image2.DrawableUtils
import app.image2.SdkVersion

class JsonMultipleTempView(
    context: Context, attrs: AttributeSet? = null,
    private val viewInfo: NativeViewInfo?,
    private val clickListener: NativeViewBuilder.NativeEventListener?
) : FrameLayout(context, attrs), Component2 {

    /**
     * Keys are the child templates' multiple types, each a comma-separated list of source values
     * such as "1,2".
     */
    private lateinit var jsonByType: MutableMap<String, JSONObject>
    /**
     * Holds the built controllers by source value. A null entry counts as missing, so a failed
     * build is tried again on the next bind.
     */
    private lateinit var viewsByType: MutableMap<String, ComponentController?>
    var chooseView: ComponentController? = null

    private var lifeCycle: AnimationDispatcher? = AnimationDispatcher(viewInfo)
    override fun getLifeCycle(): AnimationDispatcher? = lifeCycle
    override fun setLifeCycle(lifeCycle: AnimationDispatcher?) { this.lifeCycle = lifeCycle }

    init {
        // Both maps must exist before rebuildJsonMap runs, because they are lateinit.
        jsonByType = mutableMapOf()
        viewsByType = mutableMapOf()
        rebuildJsonMap()
        setViewBackground(DrawableUtils.createBackground(context, viewInfo?.background))
        // Indexes 0 to 3 are dp values in setPadding's left, top, right, bottom order.
        val padding = viewInfo?.padding ?: intArrayOf(0, 0, 0, 0)
        setPadding(
            DensityUtils.dpToPx(context, padding[0]),
            DensityUtils.dpToPx(context, padding[1]),
            DensityUtils.dpToPx(context, padding[2]),
            DensityUtils.dpToPx(context, padding[3])
        )
        clipChildren = viewInfo?.isClipChildren ?: true
    }

    private fun createView(json: JSONObject?): ComponentController? {
        json ?: return null
        val bizId = viewInfo?.businessId ?: ""
        val scene = viewInfo?.scene ?: ""

        // Returns the builder itself as the controller, with its view already built and wired to
        // this view's click listener.
        val builder = NativeViewBuilder(json, bizId, scene, viewInfo?.wrapSize ?: false)
        builder.buildViewWithListener(context, clickListener)
        return builder
    }

    private fun setViewBackground(drawable: Drawable?) {
        // A null drawable leaves the current background untouched.
        if (drawable == null) return
        if (SdkVersion.getSdkVersion() > Build.VERSION_CODES.JELLY_BEAN) {
            background = drawable
        } else {
            setBackgroundDrawable(drawable)
        }
    }

    fun getBuilderPadding(it: NativeViewBuilder?): IntArray {
        return it?.getViewInfo()?.run {
            paddingOr(0, 0, 0, 0)
        } ?: intArrayOf(0, 0, 0, 0)
    }

    fun rebuildJsonMap() {
        jsonByType.clear()
        viewInfo?.childInfos?.let {
            val size = it.size
            for (i in 0 until size) {
                jsonByType[it[i].multipleInfo.type] = it[i].jsonObject
            }
        }
    }

    override fun bindData() {
        if (null != viewInfo && !viewInfo.isBoundTo(this)) {
            viewInfo.bindTo(this)
        }

        // A missing source selects type "0".
        val type = viewInfo?.sourceOr("0") ?: "0"
        if (viewsByType[type] != null) {
            chooseView = viewsByType[type]
        } else {
            var json: JSONObject? = null
            // Matching is on whole comma-separated parts, so type "2" matches key "1,2" but not
            // "12". When several keys match, the last one iterated wins.
            for ((key, temp) in jsonByType) {
                val arr = key.split(",")
                if (arr.contains(type)) {
                    json = temp
                }
            }

            chooseView = createView(json)
            viewsByType[type] = chooseView
            val view = chooseView?.componentView
            if (view != null && view.parent == null) {
                val builder = chooseView as? NativeViewBuilder
                // Negative sizes, such as the -2 default (WRAP_CONTENT), pass through unconverted
                // because they are layout constants; values of zero and up are dp and become
                // pixels. The child template's own padding becomes its margins in this frame.
                val preferWidth = builder?.getViewInfo()?.widthOr(-2.0)?.toInt() ?: -2
                val preferHeight = builder?.getViewInfo()?.heightOr(-2.0)?.toInt() ?: -2
                val width =
                    if (preferWidth >= 0) DensityUtils.dpToPx(context, preferWidth) else preferWidth
                val height =
                    if (preferHeight >= 0) DensityUtils.dpToPx(context, preferHeight) else preferHeight
                val param = LayoutParams(width, height)
                param.leftMargin =
                    DensityUtils.dpToPx(context, (getBuilderPadding(builder))[0])
                param.topMargin =
                    DensityUtils.dpToPx(context, (getBuilderPadding(builder))[1])
                param.rightMargin =
                    DensityUtils.dpToPx(context, (getBuilderPadding(builder))[2])
                param.bottomMargin =
                    DensityUtils.dpToPx(context, (getBuilderPadding(builder))[3])
                addView(chooseView?.componentView, param)
            }
        }

        // When no template matched, chooseView is null and every child is hidden.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == chooseView?.componentView) {
                child.visibility = VISIBLE
            } else {
                child.visibility = GONE
            }
        }

        chooseView?.bind(viewInfo?.pathReader?.root)
    }

    /**
     * Walks the children depth first, adding each Component2 before the descendants found through
     * JsonRelativeLayout or a nested JsonMultipleTempView. Hidden templates are included, while
     * children that are not Component2 are skipped along with their subtrees.
     */
    fun getChildNativeViews(childNativeViews: MutableList<Component2?>) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? Component2 ?: continue
            if (child is JsonRelativeLayout) {
                childNativeViews.add(child)
                child.getChildNativeViews(child, childNativeViews)
            } else if (child is JsonMultipleTempView) {
                childNativeViews.add(child)
                child.getChildNativeViews(childNativeViews)
            } else {
                childNativeViews.add(child)
            }
        }
    }

    fun getComponentName(): String {
        return viewInfo?.componentName ?: ""
    }

    override fun getComponentView(): View {
        return this
    }

    fun getMultipleType(): String? {
        return viewInfo?.multipleInfo?.type
    }
}
