/*
 * Keeps one mutable Int behind an interceptor: reads, writes, construction and toString each ask
 * the class-wide `$ic` first, and fall back to plain field access when it is unset or returns
 * null. The companion initializer fills `$ic` during class initialization, before any instance
 * exists.
 */
package androidx.compose.runtime.internal

import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

@StabilityInferred(parameters = 0)
class IntRef(element: Int = 0) {

    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    /**
     * Set to 0 in the backing field first; the init block then writes the constructor argument
     * through the setter, so an interceptor also sees that write.
     */
    var element: Int = 0
        get() {
            val interceptable = `$ic`
            if (interceptable != null) {
                val result = interceptable.invokeV(1048576, this)
                if (result != null) {
                    return result.intValue
                }
            }
            return field
        }
        set(value) {
            val interceptable = `$ic`
            // A null result means the interceptor declined the write, so only then is the backing
            // field assigned.
            if (interceptable == null || interceptable.invokeI(1048577, this, value) == null) {
                field = value
            }
        }

    // An installed patch may take over the constructor body.
    init {
        val interceptable = `$ic`
        var intercepted = false
        if (interceptable != null) {
            val context = TitanRuntime.newInitContext()
            context.initArgs = arrayOf<Any?>(element)
            interceptable.invokeUnInit(65538, context)
            // Bit 0 of the flag means the interceptor replaces the constructor body; it then
            // receives this, and the element assignment below is skipped.
            if ((context.flag and 1) != 0) {
                context.thisArg = this
                interceptable.invokeInitBody(65538, context)
                intercepted = true
            }
        }
        if (!intercepted) {
            this.element = element
        }
    }

    override fun toString(): String {
        val interceptable = `$ic`
        if (interceptable != null) {
            val result = interceptable.invokeV(1048578, this)
            if (result != null) {
                return result.objValue as String
            }
        }
        // The hash code is printed in hexadecimal, so element 3 with hash code 255 gives
        // "IntRef(element = 3)@ff".
        return "IntRef(element = " + this.element + ")@" + hashCode().toString(16)
    }

    companion object {
        const val `$stable` = 8

        @JvmField
        var `$ic`: Interceptable? = null

        // An installed patch may take over the class initializer.
        init {
            val interceptable = ClassClinitInterceptorStorage.`$ic`
            if (interceptable != null) {
                val result = interceptable.invokeClinit(-1111273741, "Landroidx/compose/runtime/internal/IntRef;")
                if (result != null) {
                    val interceptor = result.interceptor
                    if (interceptor != null) {
                        `$ic` = interceptor
                    }
                    if ((result.flags and 1) != 0) {
                        interceptable.invokePostClinit(-1111273741, "Landroidx/compose/runtime/internal/IntRef;")
                    }
                }
            }
        }
    }
}
