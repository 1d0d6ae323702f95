/*
 * Creates a singleton marker whose class initialization and constructor body can be handed to a
 * Titan runtime interceptor. The companion initializer first asks ClassClinitInterceptorStorage
 * for an interceptor and stores any returned one in $ic. If the result sets flag bit 1, INSTANCE
 * is not created here; otherwise it is.
 */
package androidx.compose.foundation.contextmenu

import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

class ContextMenuKey private constructor() {

    /**
     * Per-instance holder for the runtime; transient, so Java serialization skips it.
     */
    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        // Lets the hotfix runtime replace the constructor body.
        val interceptable = `$ic`
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            interceptable.invokeUnInit(65537, context)
            val flag = context.flag
            // Only when flag bit 1 is set does the runtime run the constructor body, with this
            // instance as receiver.
            if ((flag and 1) != 0) {
                val superInitFlag = flag and 2
                context.thisArg = this
                interceptable.invokeInitBody(65537, context)
            }
        }
    }

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null

        /**
         * Reading this throws UninitializedPropertyAccessException if interception skipped its
         * creation.
         */
        lateinit var INSTANCE: ContextMenuKey

        init {
            // Lets the hotfix runtime take over class initialization.
            val interceptable = ClassClinitInterceptorStorage.`$ic`
            var intercepted = false
            if (interceptable != null) {
                val result = interceptable.invokeClinit(
                    1625666244,
                    "Landroidx/compose/foundation/contextmenu/ContextMenuKey;"
                )
                if (result != null) {
                    val interceptor = result.interceptor
                    if (interceptor != null) {
                        `$ic` = interceptor
                    }
                    if ((result.flags and 1) != 0) {
                        interceptable.invokePostClinit(
                            1625666244,
                            "Landroidx/compose/foundation/contextmenu/ContextMenuKey;"
                        )
                        intercepted = true
                    }
                }
            }
            // This runs after $ic is assigned, so the constructor sees any installed interceptor.
            if (!intercepted) {
                INSTANCE = ContextMenuKey()
            }
        }
    }
}
