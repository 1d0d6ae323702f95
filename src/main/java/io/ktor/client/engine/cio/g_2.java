/*
 * A one-argument function over a Throwable that passes a stored channel and that Throwable to
 * ConnectionPipeline$responseHandler$1.a and returns its result. The static interceptor can answer
 * first.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class g_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final io.ktor.utils.io.e_2 a;
    public g_2(io.ktor.utils.io.e_2 channel) {
        this.a = channel;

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
        // A null p0 passes the cast unchanged. A value that is not a Throwable raises
        // ClassCastException here, after the hook has already seen it.
        return ConnectionPipeline$responseHandler$1.a(this.a, (Throwable)p0);
    }
}
