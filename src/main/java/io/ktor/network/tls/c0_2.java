/*
 * Turns a TLSSocket into a one-argument Kotlin function: invoke pairs the captured socket with the
 * incoming argument, treated as a Throwable, and returns whatever TLSSocket.o0 yields, unless a
 * patch interceptor answers first.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class c0_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TLSSocket a;

    public c0_2(TLSSocket socket) {
        this.a = socket;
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
        // The cast lets null through but throws ClassCastException for any non-Throwable argument.
        return TLSSocket.o0(this.a, (Throwable) obj);
    }
}
