/*
 * Wraps a TLSClientHandshake as a Function1 whose invoke sends the handshake and its argument,
 * cast to kotlinx.io.r_2, to TLSClientHandshake.j and returns the result, after the patch check.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class r_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TLSClientHandshake a;

    public r_2(TLSClientHandshake handshake) {
        this.a = handshake;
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
        // The argument type needs its full name, because plain r_2 here would mean this class
        // itself.
        return TLSClientHandshake.j(this.a, (kotlinx.io.r_2) obj);
    }
}
