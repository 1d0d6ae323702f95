/*
 * Forwards each dispatch to an ActionBridge router with the context, the JSON parameters and an
 * optional listener. A synchronized lazy companion instance serves as a shared singleton, while
 * create builds separate instances.
 */
package app.render

import android.content.Context
import app.render2.JsonResultListener
import app.render3.ActionBridge
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

/**
 * 事件分发器单例类
 * 负责管理事件的分发机制
 */
class EventDispatcher2 {

    // 内部事件分发器
    val dispatcher: app.render2.EventRouter = ActionBridge()

    /**
     * 分发事件
     *
     * @param context 上下文
     * @param paramJson 事件参数 JSON
     * @param listener 事件监听器
     */
    fun dispatch(context: Context?, paramJson: JSONObject? = null, listener: JsonResultListener? = null) {
        dispatcher.route(context, paramJson, listener)
    }

    // 便捷方法，使用默认监听器
    fun dispatchEvent(context: Context?, paramJson: JSONObject) {
        // No listener is passed, so the router receives null for it.
        dispatch(context, paramJson)
    }


    companion object {
        /**
         * 获取 EventDispatcher2 的单例实例
         *
         * @return 单例实例
         */
        fun getInstance(): EventDispatcher2 {
            // The first call builds the instance under a lock, and every later call returns that
            // same instance.
            return lazyInstance.value
        }

        fun create(): EventDispatcher2 {
            return EventDispatcher2()
        }

        /**
         * 单例
         */
        private val lazyInstance: Lazy<EventDispatcher2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            create()
        }
    }


}
