package platform

/**
 * 事件跟踪接口
 */
interface EventTracker {
    /**
     * 记录事件
     *
     * @param actId 事件ID
     * @param params 事件附加参数（可为空）
     */
    fun trackEvent(actId: String, params: Map<String, Any?>? = null) {}
}
