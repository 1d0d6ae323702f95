/*
 * Wraps android.os.Trace section markers in a singleton whose methods defer to `$ic` when one is
 * installed and returns a non-null result. beginSection returns a token that callers pass back to
 * endSection; the token is null on the default path. On the default path endSection ignores the
 * token and closes the section most recently opened on the calling thread, so begin and end calls
 * must nest in order.
 */
package androidx.compose.runtime.internal

import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

@StabilityInferred(parameters = 1)
object Trace {

    const val `$stable` = 0

    @JvmField
    var `$ic`: Interceptable? = null

    // An installed patch may take over the class initializer.
    init {
        val interceptable = ClassClinitInterceptorStorage.`$ic`
        if (interceptable != null) {
            val result = interceptable.invokeClinit(-1934539846, "Landroidx/compose/runtime/internal/Trace;")
            if (result != null) {
                val interceptor = result.interceptor
                if (interceptor != null) {
                    `$ic` = interceptor
                }
                if ((result.flags and 1) != 0) {
                    interceptable.invokePostClinit(-1934539846, "Landroidx/compose/runtime/internal/Trace;")
                }
            }
        }
    }

    // An installed patch may take over the constructor body.
    init {
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            interceptable.invokeUnInit(65537, context)
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65537, context)
            }
        }
    }

    fun beginSection(name: String): Any? {
        val interceptable = `$ic`
        if (interceptable != null) {
            // A non-null result means the interceptor handled the call; its object value becomes
            // the token, and no platform section is opened.
            val result = interceptable.invokeL(1048576, this, name)
            if (result != null) {
                return result.objValue
            }
        }
        android.os.Trace.beginSection(name)
        return null
    }

    fun endSection(token: Any?) {
        val interceptable = `$ic`
        // The platform section is closed only when no interceptor is set or it returns null for
        // this token.
        if (interceptable == null || interceptable.invokeL(1048577, this, token) == null) {
            android.os.Trace.endSection()
        }
    }
}
