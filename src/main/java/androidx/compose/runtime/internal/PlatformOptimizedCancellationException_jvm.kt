/*
 * Creates the shared empty StackTraceElement array when the file loads. Before that, the
 * class-initializer interceptor may install a file-level `$ic` and request its post-initializer
 * hook.
 */
package androidx.compose.runtime.internal

import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage
import com.baidu.titan.sdk.runtime.Interceptable

private var `$ic`: Interceptable? = null

@JvmField
var EmptyStackTraceElements: Array<StackTraceElement> = initEmptyStackTraceElements()

// An installed patch may take over the file's initializer; its value is kept then.
private fun initEmptyStackTraceElements(): Array<StackTraceElement> {
    val interceptable = ClassClinitInterceptorStorage.`$ic`
    if (interceptable != null) {
        val result = interceptable.invokeClinit(
            -2047480812,
            "Landroidx/compose/runtime/internal/PlatformOptimizedCancellationException_jvmKt;"
        )
        if (result != null) {
            val interceptor = result.interceptor
            if (interceptor != null) {
                `$ic` = interceptor
            }
            if ((result.flags and 1) != 0) {
                interceptable.invokePostClinit(
                    -2047480812,
                    "Landroidx/compose/runtime/internal/PlatformOptimizedCancellationException_jvmKt;"
                )
                return EmptyStackTraceElements
            }
        }
    }
    // The default path returns a zero-length array, used when no interceptor is registered, it
    // returns null, or bit 0 of the returned flags is clear.
    return arrayOf<StackTraceElement>()
}
