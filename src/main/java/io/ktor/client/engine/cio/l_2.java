/*
 * Binds a long value so that a one-argument callback can call Endpoint$connect$2$connect$1.a with
 * it and with its argument cast to io.ktor.network.sockets.t_2.d_2. If the static interceptor is
 * set, it may return a result first.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class l_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final long a;
    /**
     * The long is stored as given, with no sign or range check, so zero or negative values reach a
     * unchanged.
     */
    public l_2(long timeoutMillis) {
        this.a = timeoutMillis;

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
        return Endpoint$connect$2$connect$1.a(this.a, (io.ktor.network.sockets.t_2.d_2)p0);
    }
}
