/*
 * Routes a rendered view's click event. handleClick reads the view info's clickAction and sends
 * the event down one of two paths. The scheme path reads a scheme from the data source under the
 * binding key, hands it to the view factory, then notifies the listener. The direct path notifies
 * the listener, the click listener registry, or both, depending on the action's flags.
 * dispatchListener calls every listener interface the listener implements.
 */
package app.render

import android.text.TextUtils
import app.image2.DebugLogger
import registry.ClickListenerRegistry
import app.render2.ComponentRegistry
import com.baidu.chengpian.render.NativeViewBuilder
import com.baidu.chengpian.render.interfaces.IBaseListener
import com.baidu.chengpian.render.interfaces.IViewEventListener
import com.baidu.chengpian.render.interfaces.IViewEventUpgradeListener
import com.baidu.chengpian.render.model.NativeViewInfo
import com.baidu.chengpian.render.model.ViewEvent

object ClickHandler {

    /**
     * 通过事件分发机制回调点击
     */
    fun dispatchListener(listener: IBaseListener?, event: ViewEvent) {
        listener?.let {
            // Both checks run, so a listener that implements both interfaces receives two
            // callbacks for one event.
            if (it is IViewEventListener) {
                it.onViewEvent(event.name, event.view, event.params)
            }
            if (it is IViewEventUpgradeListener) {
                it.onViewEventUpgrade(event.eventType, event.name, event.view, event.params)
            }
        }
    }

    /**
     * 处理组件点击
     */
    fun handleClick(
        context: android.content.Context?,
        listener: IBaseListener?,
        event: ViewEvent?,
        builder: NativeViewBuilder?
    ) {
        // A null event ends handling with no callback at all.
        val viewEvent = event ?: return
        val info = viewEvent.info

        val action = info?.clickAction()
        // A null info also gives a null action here, so such events take the scheme path.
        if (action == null) {
            handleSchemeJump(context, listener, viewEvent, info)
        } else {
            handleDirectBroadcast(context, listener, viewEvent, info)
        }
    }

    /**
     * 处理 schemeJump 跳转
     */
    fun handleSchemeJump(
        context: android.content.Context?,
        listener: IBaseListener?,
        event: ViewEvent,
        info: NativeViewInfo?
    ) {
        // An event with an empty name reaches neither the view factory nor the listener.
        if (TextUtils.isEmpty(event.name)) return

        // Other names skip the jump but still notify the listener below.
        if (event.name == "schemeJump") {
            // 以绑定的 key 从数据源中取出跳转 scheme
            val scheme = info?.dataSource()
                ?.getString(info?.dataBinding()?.key(), "")

            // With no context or an empty scheme no jump happens, but the listener still fires.
            context?.let { ctx ->
                if (scheme != null && scheme.isNotEmpty()) {
                    ComponentRegistry.getViewFactory()?.initialize(ctx, scheme)
                }
            }
        }

        dispatchListener(listener, event)
    }

    /**
     * 处理普通点击事件和直播间事件
     */
    fun handleDirectBroadcast(
        context: android.content.Context?,
        listener: IBaseListener?,
        event: ViewEvent,
        info: NativeViewInfo?
    ) {
        // 回调普通点击
        val action = info?.clickAction()
        // The two checks are independent, so one action can notify the listener and the registry
        // together, or neither of them.
        if (action != null && action.isCommonZero()) {
            DebugLogger.logTagged("ClickHandler", "回调普通点击")
            dispatchListener(listener, event)
        }

        // 给直播间回调通用逻辑的点击
        if (action != null && action.hasCommonOneAction()) {
            DebugLogger.logTagged("ClickHandler", "给直播间回调通用逻辑的点击")
            val signId = info?.signId()
            val view = event.view
            val eventJson = action.buildResult(info?.dataSource())
            ClickListenerRegistry.dispatchClick(signId, view, eventJson)
        }
    }
}
