/*
 * Captures a kotlinx.io.t_2 for TLSClientHandshake.d: each invoke passes the same captured value
 * plus its argument, cast to kotlinx.io.r_2, and returns d's result unless the patch hook answers;
 * n_2 has the same shape but calls i.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class s_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final kotlinx.io.t_2 a;

    public s_2(kotlinx.io.t_2 packet) {
        // Stored by reference, not copied.
        this.a = packet;
    }

    @Override
    public final Object invoke(Object obj) {
        // A loaded patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        return TLSClientHandshake.d(this.a, (kotlinx.io.r_2) obj);
    }
}
