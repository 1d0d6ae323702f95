/*
 * Captures an extensions.a_2, a TLSClientHandshake and a java.security.Signature, and as a
 * Function1 hands all three, in that order, plus its argument cast to kotlinx.io.r_2, to
 * TLSClientHandshake.h, returning that result unless a patch interceptor does.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.Signature;

import kotlin.jvm.functions.Function1;

public final class t_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final io.ktor.network.tls.extensions.a_2 a;
    public final TLSClientHandshake b;
    /**
     * Signature keeps state between calls, and this field is the caller's own instance, so each
     * invoke uses that same object.
     */
    public final Signature c;

    public t_2(io.ktor.network.tls.extensions.a_2 extension, TLSClientHandshake handshake, Signature signature) {
        this.a = extension;
        this.b = handshake;
        this.c = signature;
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
        return TLSClientHandshake.h(this.a, this.b, this.c, (kotlinx.io.r_2) obj);
    }
}
