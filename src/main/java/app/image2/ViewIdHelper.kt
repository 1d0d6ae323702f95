/*
 * Hands out view IDs and looks up drawable IDs by name. generateId uses View.generateViewId on API
 * 17 and up, and otherwise a counter shared safely across threads. getDrawableId searches the host
 * app's package and falls back to a default the caller gives.
 */
package app.image2

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.view.View
import app.render3.HostEnvironment
import java.util.concurrent.atomic.AtomicInteger

object ViewIdHelper {
    /**
     * The next ID the fallback generator will return, so the first one handed out is 200000.
     */
    private val idCounter = AtomicInteger(200000)

    @JvmName("generateId")
    @SuppressLint("NewApi")
    fun generateId(): Int {
        return if (SdkVersion.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Android 4.2 and above use system View.generateViewId()
            View.generateViewId()
        } else {
            // Android 4.1 and below use a custom counter
            generateCustomId()
        }
    }

    @JvmName("getDrawableId")
    fun getDrawableId(resourceKey: String?, defaultResourceId: Int): Int {
        // Stays the default unless a positive identifier is found, so a missing context, an
        // unknown name or an exception all return defaultResourceId.
        var result: Int = defaultResourceId
        var resourceId: Int

        // Obtain the drawable resource using the host context
        if (HostEnvironment.getContext() == null) {
            return result
        }

        var resources: Resources? = null
        try {
            val context = HostEnvironment.getContext()
            resources = context?.resources
            // Zero when resources is null or no drawable has that name.
            resourceId = resources?.getIdentifier(
                resourceKey,
                "drawable",
                HostEnvironment.getAppId()
            ) ?: 0

            if (resourceId > 0) {
                result = resourceId
            }
        } catch (ignored: Exception) {
        }

        return result
    }

    @JvmName("generateCustomId")
    private fun generateCustomId(): Int {
        while (true) {
            val result = idCounter.get()
            var newValue = result + 1
            // Past 0x00FFFFFF the counter wraps back to 1 rather than growing further.
            if (newValue > 0x00FFFFFF) {
                newValue = 1
            }

            // If another thread moved the counter, the loop retries. For example, a counter at
            // 200000 returns 200000 and stores 200001.
            if (idCounter.compareAndSet(result, newValue)) {
                return result
            }
        }
    }
}
