package timesource

import base.TimeSourceBase
import kotlin.jvm.JvmField
import kotlin.random.Random
import kotlin.time.ExperimentalTime
import random.DefaultRandom

open class PlatformTimeSource : TimeSourceBase() {

    @ExperimentalTime
    override fun createTimeSource(): kotlin.time.Clock {
        // SDK 26 or higher, or an unreadable SDK level, selects TimeSourceMonotonic.
        return if (isSdkAtLeast(26)) TimeSourceMonotonic() else TimeSourceFallback()
    }

    override fun createRandom(): Random {
        // At SDK 34 or higher, or with no SDK level, DefaultRandom replaces the inherited
        // generator.
        return if (isSdkAtLeast(34)) DefaultRandom() else super.createRandom()
    }

    /**
     * Returns true when the SDK level could not be read, or when it is at least [target].
     */
    fun isSdkAtLeast(target: Int): Boolean {
        return SdkVersion.SDK_INT == null || SdkVersion.SDK_INT >= target
    }

    @ExperimentalTime
    class TimeSourceMonotonic : kotlin.time.Clock

    @ExperimentalTime
    class TimeSourceFallback : kotlin.time.Clock

    object SdkVersion {

        // android.os.Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
        @JvmField
        val SDK_INT: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            // A non-Int field value becomes null instead of throwing.
            sdkIntField.get(null) as? Int
        } catch (t: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
