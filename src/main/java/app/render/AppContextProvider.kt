package app.render

import android.content.Context
import app.render2.CacheRegistry
import app.render2.ComponentBridge

/**
 * 组件上下文提供者，实现了 ComponentBridge 接口。
 * 负责提供组件的上下文、包名以及是否启用的状态。
 */
class AppContextProvider : ComponentBridge {

    /**
     * 返回组件是否启用。
     *
     * @return 默认返回 false，表示组件未启用。
     */
    override fun isEnabled(): Boolean {
        // Always reports disabled, even when an app context is available.
        return false
    }

    /**
     * 返回当前的应用上下文。
     *
     * @return 组件的上下文。
     */
    override fun getContext(): Context? {
        return CacheRegistry.getAppContext()
    }

    /**
     * 返回当前的包名。
     *
     * @return 如果上下文存在，返回应用的包名，否则返回空字符串。
     */
    override fun getPackageName(): String {
        // Returns an empty string instead of null when no app context is cached, matching the
        // non-null return type.
        return getContext()?.packageName ?: ""
    }
}
