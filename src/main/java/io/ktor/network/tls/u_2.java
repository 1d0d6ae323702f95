/*
 * Binds a java.security.Signature into a Function1: invoke passes it with the argument, cast to
 * kotlinx.io.t_2, to TLSClientHandshake.f and returns the result, unless a non-null
 * InterceptResult from $ic comes first.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.Signature;

import kotlin.jvm.functions.Function1;

public final class u_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Signature a;

    public u_2(Signature signature) {
        this.a = signature;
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
        // Spelled kotlinx.io.t_2 because t_2 alone is a class in this package.
        return TLSClientHandshake.f(this.a, (kotlinx.io.t_2) obj);
    }
}
