/*
 * Receives status changes and ignores them; every argument is dropped.
 */
package platform

class StatusListenerImpl : StatusListener {
    override fun onStatusChanged(status: Int, esOnly: Boolean, extra: Map<String, Any>?) {
        // 默认实现为空
    }
}
