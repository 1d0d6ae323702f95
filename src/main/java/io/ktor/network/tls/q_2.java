/*
 * Holds a TLSClientHandshake and an io.ktor.utils.io.j_2 and acts as a Function1 taking a
 * Throwable: invoke calls TLSClientHandshake.m with handshake, channel and that Throwable in that
 * order, returning the result unless a patch interceptor supplies one.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TLSClientHandshake a;
    public final io.ktor.utils.io.j_2 b;

    public q_2(TLSClientHandshake handshake, io.ktor.utils.io.j_2 channel) {
        this.a = handshake;
        this.b = channel;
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
        // A null argument passes the cast; any non-Throwable throws.
        return TLSClientHandshake.m(this.a, this.b, (Throwable) obj);
    }
}
