/*
 * Subclasses java.lang.ref.WeakReference so that an interceptor can take over construction. The
 * public constructor first calls newInitContext, which asks `$ic` whether it replaces the
 * constructor. The resulting context, or null, goes to the private constructor. That constructor
 * takes the referent from the context when one is present and, once the superclass is built, hands
 * the new instance to invokeInitBody.
 */
package androidx.compose.runtime.internal

import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.InitContext
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST")
class WeakReference<T : Any> private constructor(
    context: InitContext?,
    reference: T
) : java.lang.ref.WeakReference<T>(
    // a patch that takes over the constructor supplies the referent
    if (context != null) context.callArgs[0] as T else reference
) {

    /**
     * newInitContext is evaluated as an argument, so it runs before the superclass constructor,
     * the only point where a value can be computed ahead of that call.
     */
    constructor(reference: T) : this(newInitContext(reference), reference)

    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // The context is non-null only when bit 0 of its flag was set; the safe call skips the
        // body hand-off if `$ic` is null.
        if (context != null) {
            context.thisArg = this
            `$ic`?.invokeInitBody(65537, context)
        }
    }

    companion object {
        const val `$stable` = 8

        @JvmField
        var `$ic`: Interceptable? = null

        // An installed patch may take over the class initializer.
        init {
            val interceptable = ClassClinitInterceptorStorage.`$ic`
            if (interceptable != null) {
                val result = interceptable.invokeClinit(1529731084, "Landroidx/compose/runtime/internal/WeakReference;")
                if (result != null) {
                    val interceptor = result.interceptor
                    if (interceptor != null) {
                        `$ic` = interceptor
                    }
                    if ((result.flags and 1) != 0) {
                        interceptable.invokePostClinit(1529731084, "Landroidx/compose/runtime/internal/WeakReference;")
                    }
                }
            }
        }

        // Returns the context only when a patch takes over the constructor.
        private fun newInitContext(reference: Any): InitContext? {
            val interceptable = `$ic`
            if (interceptable != null) {
                val context = TitanRuntime.newInitContext()
                // The referent is offered to the interceptor as the only init argument.
                context.initArgs = arrayOf<Any?>(reference)
                interceptable.invokeUnInit(65537, context)
                if ((context.flag and 1) != 0) {
                    return context
                }
            }
            return null
        }
    }
}
