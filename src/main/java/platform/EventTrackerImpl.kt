/*
 * Accepts tracking calls and discards them; nothing is recorded or forwarded.
 */
package platform

class EventTrackerImpl : EventTracker {
    override fun trackEvent(actId: String, params: Map<String, Any?>?) {
        // 默认实现为空
    }
}
