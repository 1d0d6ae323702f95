/*
 * Wraps a JSON layout as a ComponentController. The constructor turns layout, business id, scene
 * and wrap flag into a NativeViewInfo. buildView then creates a NativeViewRenderer, lets it create
 * the root view, and sends a "createViewEnd" event to the listener. bind puts new data into the
 * view info through a JsonPathReader and has each view the renderer returns bind it, turning any
 * exception into an error report. Renderer and view stay null until buildView runs, so bind and
 * hide touch no views before then.
 */
package com.baidu.chengpian.render

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import app.config.JsonPathReader
import app.image2.ErrorReportBuilder
import app.render2.ComponentController
import com.baidu.chengpian.render.interfaces.IEditTextUpdateListener
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent
import org.json.JSONObject

class NativeViewBuilder(
        private val layout: JSONObject?, private val businessId: String, private val scene: String,
        private val wrapSize: Boolean) : ComponentController {

    /**
     * 当前的视图信息
     */
    private var viewInfo: NativeViewInfo? = NativeViewInfo(layout, businessId, scene, wrapSize)

    /**
     * 负责创建视图的渲染器
     */
    private var renderer: NativeViewRenderer? = null

    /**
     * 构建好的总视图
     */
    private var view: View? = null

    private var eventListener: NativeEventListener? = null

    private var bindErrorListener: OnBindErrorListener? = null

    override fun show() {
        // show 时不做处理
    }

    override fun hide() {
        // Hiding rebinds data through the renderer itself; before buildView the renderer is null
        // and nothing happens.
        renderer?.bindData()
    }

    override fun getComponentView(): View?{
        return getView()
    }

    override fun bind(data: JSONObject?) {
        try {
            // Data goes into viewInfo before the child views bind, so each bindData reads the new
            // values.
            setData(data)
            renderer?.getViews()?.forEach {
                it?.bindData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are printed and reported with businessId and scene instead of being
            // rethrown, so a bad payload does not reach the caller as an exception.
            bindErrorListener?.onBindError(businessId, ErrorReportBuilder.buildErrorReport(businessId, scene, e.toString()))
        }
    }

    /**
     * 获得视图渲染驱动器
     */
    fun getRenderer(): NativeViewRenderer ?{
        return renderer
    }

    fun getView(): View? {
        return view
    }

    fun getViewInfo(): NativeViewInfo? {
        return viewInfo
    }

    /**
     * 构建视图
     */
    fun buildView(context: Context?, ownerAdapter: ViewCompat?, eventListener: NativeEventListener?): NativeViewBuilder? {
        // With a null context nothing is built, the existing renderer and view are kept, and this
        // is still returned.
        context?.let {
            val newRenderer = NativeViewRenderer(ownerAdapter)
            renderer = newRenderer
            // If setEventListener returns null, the safe call skips createView and view becomes
            // null.
            view = newRenderer.setEventListener(eventListener) // 设置事件监听
                    ?.createView(it, viewInfo) // 构建总视图
            this.eventListener = eventListener
            eventListener?.onEventHandle(ViewEvent(view, "createViewEnd", viewInfo))
        }
        return this
    }

    /**
     * 构建视图，不含ViewCompat
     */
    fun buildViewWithListener(context: Context?, eventListener: NativeEventListener?): NativeViewBuilder? {
        return buildView(context, null, eventListener)
    }

    /**
     * 设置渲染数据
     */
    fun setData(data: JSONObject?): NativeViewBuilder {
        viewInfo?.setDataReader(JsonPathReader(data))
        return this
    }

    fun setBindErrorListener(bindErrorListener: OnBindErrorListener?) {
        this.bindErrorListener = bindErrorListener
    }

    interface OnBindErrorListener {
        fun onBindError(businessId: String?, errorReport: JSONObject?)
    }

    abstract class NativeEventListener {

        /**
         * Overwritten on each attachView call, so only the most recent event is kept.
         */
        private var lastEvent: ViewEvent? = null

        /**
         * 事件分发
         */
        abstract fun onEventDispatch(event: ViewEvent?)

        /**
         * 记录当前事件并返回事件中的View
         */
        fun attachView(event: ViewEvent?): View? {
            lastEvent = event
            return event?.view
        }

        /**
         * 返回最近一次附加的事件
         */
        fun getLastEvent(): ViewEvent? {
            return lastEvent
        }

        /**
         * 事件前置回调，默认不处理
         */
        open fun onBeforeEvent(event: ViewEvent?) {

        }

        /**
         * 事件处理回调
         */
        abstract fun onEventHandle(event: ViewEvent?)

        /**
         * 事件完成回调，默认不处理
         */
        open fun onAfterEvent(event: ViewEvent?) {

        }

        /**
         * 事件结束回调，默认不处理
         */
        open fun onEventDone(event: ViewEvent?) {

        }

        /**
         * 输入框更新监听，默认返回null
         */
        open fun getEditTextListener(): IEditTextUpdateListener?{
            return null
        }
    }

}
