/*
 * Builds the shared empty ThreadMap when the file loads, after giving the class-initializer
 * interceptor a chance to set the file-level `$ic`.
 */
package androidx.compose.runtime.internal

import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage
import com.baidu.titan.sdk.runtime.Interceptable

private var `$ic`: Interceptable? = null

@JvmField
internal val emptyThreadMap: ThreadMap = initEmptyThreadMap()

// An installed patch may take over the file's initializer; its value is kept then.
private fun initEmptyThreadMap(): ThreadMap {
    val interceptable = ClassClinitInterceptorStorage.`$ic`
    if (interceptable != null) {
        val result = interceptable.invokeClinit(1686229945, "Landroidx/compose/runtime/internal/SnapshotThreadLocalKt;")
        if (result != null) {
            val interceptor = result.interceptor
            if (interceptor != null) {
                `$ic` = interceptor
            }
            if ((result.flags and 1) != 0) {
                interceptable.invokePostClinit(1686229945, "Landroidx/compose/runtime/internal/SnapshotThreadLocalKt;")
                return emptyThreadMap
            }
        }
    }
    // Built from 0 and zero-length long and object arrays; returned whenever no interceptor takes
    // over initialization.
    return ThreadMap(0, LongArray(0), arrayOfNulls(0))
}
