/*
 * Binds an endpoint and a connector. Each invocation casts its argument to io.ktor.network.tls.x_2
 * and returns Endpoint.g0(endpoint, connector, argument). When the static interceptor is set and
 * yields a non-null result, that result is returned and g0 is not called.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import io.ktor.network.tls.x_2;

public final class j_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final io.ktor.network.sockets.l_2 b;
    public final Endpoint a;
    public j_2(Endpoint endpoint, io.ktor.network.sockets.l_2 connector) {
        this.a = endpoint;
        this.b = connector;

    }

    @Override
    public final Object invoke(Object p0) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, p0);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The cast is the only check on p0: a value of another type fails with ClassCastException,
        // and null is passed through.
        return Endpoint.g0(this.a, this.b, (x_2)p0);
    }
}
