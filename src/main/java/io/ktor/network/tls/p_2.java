/*
 * Same deferred shape as o_2 but routed to TLSClientHandshake.k: the captured handshake is passed
 * on only when invoke runs, and only if the patch check ahead of it returns no result.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class p_2 implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TLSClientHandshake a;

    public p_2(TLSClientHandshake handshake) {
        this.a = handshake;
    }

    @Override
    public final Object invoke() {
        // A loaded patch may take over this call.
        Interceptable interceptable = $ic;
        // All p_2 instances share this one static hook.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return TLSClientHandshake.k(this.a);
    }
}
