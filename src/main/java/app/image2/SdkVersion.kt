/*
 * Reports the device's Android API level and records it in a cache field on the first call.
 */
package app.image2

import android.os.Build

object SdkVersion {
    private var sdkVersionCache = 0

    @JvmName("getSdkVersion")
    fun getSdkVersion(): Int {
        // Cache if not initialized
        if (sdkVersionCache == 0) {
            sdkVersionCache = Build.VERSION.SDK_INT
        }

        return Build.VERSION.SDK_INT
    }
}
