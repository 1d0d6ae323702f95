package app.image2

import app.render3.HostEnvironment

/**
 * Both methods only query the debug flag and discard their arguments.
 */
object DebugLogger {

    // Only queries the debug flag; nothing is written out.
    fun logTagged(tag: String, message: String?) {
        HostEnvironment.isDebugMode()
    }

    fun logEvent(event: String?) {
        HostEnvironment.isDebugMode()
    }
}
