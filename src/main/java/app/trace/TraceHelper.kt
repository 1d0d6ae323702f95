/*
 * Provides tracing hooks that do nothing: isEnabled is false, token lookups return null,
 * wrapWithTag returns the same runnable, and report and release calls are ignored.
 */
package app.trace

import com.facebook.infer.annotation.PropagatesNullable

object TraceHelper {
    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun findToken(tag: String?): Any? {
        return null
    }

    @JvmStatic
    fun lookupToken(token: Any?, tag: String?): Any? {
        return null
    }

    /**
     * The annotation tells Infer that a null runnable yields a null result.
     */
    @JvmStatic
    fun wrapWithTag(@PropagatesNullable runnable: Runnable?, tag: String?): Runnable? {
        return runnable
    }

    @JvmStatic
    fun reportThrowable(token: Any?, throwable: Throwable) {
        // Do nothing
    }

    @JvmStatic
    fun releaseToken(token: Any?) {
        // Do nothing
    }
}
