/*
 * Binds an endpoint and a session value, so that a later single Throwable argument completes the
 * call Endpoint.o0(endpoint, session, throwable). Its result is returned unless the static
 * interceptor first returns a non-null value.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import io.ktor.network.sockets.q_2;

public final class i_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final q_2 b;
    public final Endpoint a;
    /**
     * The fields are declared in the order b, a, but invoke reads a as the endpoint and b as the
     * session, matching the constructor.
     */
    public i_2(Endpoint endpoint, q_2 session) {
        this.a = endpoint;
        this.b = session;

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
        // The stored endpoint and session are reused on every invocation, and only the Throwable
        // changes.
        return Endpoint.o0(this.a, this.b, (Throwable)p0);
    }
}
