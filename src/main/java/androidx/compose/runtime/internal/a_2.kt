/*
 * Captures an awaiter, its queue and a counter in the fields a, b and c. When invoked, it passes
 * them to AwaiterQueue.a, unless `$ic` returns a non-null result first; in that case the result's
 * object value is returned instead.
 */
package androidx.compose.runtime.internal

import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import functions.NullaryFunction
import kotlin.jvm.internal.Ref

class a_2(awaiter: AwaiterQueue.Awaiter, queue: AwaiterQueue, counter: Ref.IntRef) : NullaryFunction {
    override fun invoke(): Any? {
        val interceptable = `$ic`
        if (interceptable != null) {
            val result = interceptable.invokeV(1048576, this)
            if (result != null) {
                return result.objValue
            }
        }
        return AwaiterQueue.a(a, b, c)
    }

    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    companion object {
        @JvmField
        var `$ic`: Interceptable? = null
    }

    @JvmField
    val a = awaiter

    @JvmField
    val b = queue

    @JvmField
    val c = counter
}
