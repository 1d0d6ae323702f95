/*
 * Reads host details (context, package name, debug flag) from the bridge ComponentRegistry
 * returns; getVersionName returns a fixed string whatever appId is.
 */
package app.render3

import android.content.Context
import app.render2.ComponentRegistry

object HostEnvironment {

    fun getContext(): Context? {
        return ComponentRegistry.getBridge().context
    }

    fun getAppId(): String {
        return ComponentRegistry.getBridge().packageName
    }

    fun getVersionName(appId: String?): String {
        return "0.0.0"
    }

    fun isDebugMode(): Boolean {
        return ComponentRegistry.getBridge().isEnabled
    }

}
