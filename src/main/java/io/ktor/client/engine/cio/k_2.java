/*
 * Captures five values (a writer channel, a reader channel, a selector, an endpoint and a
 * session). When called with a Throwable, it passes them with that Throwable to Endpoint.I and
 * returns the result. A non-null answer from the static interceptor short-circuits this.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import io.ktor.network.sockets.q_2;

public final class k_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final io.ktor.network.sockets.g_2 c;
    public final q_2 e;
    public final io.ktor.utils.io.j_2 b;
    public final Endpoint d;
    public final io.ktor.utils.io.e_2 a;
    /**
     * The fields are declared in a different order from the constructor, but invoke passes a, b,
     * c, d and e in constructor order, followed by the Throwable.
     */
    public k_2(io.ktor.utils.io.e_2 writer, io.ktor.utils.io.j_2 reader, io.ktor.network.sockets.g_2 selector, Endpoint endpoint, q_2 session) {
        this.a = writer;
        this.b = reader;
        this.c = selector;
        this.d = endpoint;
        this.e = session;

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
        // The Throwable is passed last, and a null p0 passes the cast and reaches Endpoint.I as it
        // is.
        return Endpoint.I(this.a, this.b, this.c, this.d, this.e, (Throwable)p0);
    }
}
