/*
 * Turns one stored parser value into a one-argument function. Each call casts its argument to
 * ConnectionResponse and passes both to ConnectionPipeline$responseHandler$1.b. A non-null result
 * from the static interceptor is returned instead.
 */
package io.ktor.client.engine.cio;

import app.http.calls.ConnectionResponse;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import io.ktor.http.cio.v_2;

public final class f_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final v_2 a;
    public f_2(v_2 parser) {
        this.a = parser;

    }

    @Override
    public final Object invoke(Object p0) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hook sees the raw argument p0 before any cast is applied.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, p0);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // If p0 is not a ConnectionResponse, this cast throws ClassCastException, while a null p0
        // passes through unchanged.
        return ConnectionPipeline$responseHandler$1.b(this.a, (ConnectionResponse)p0);
    }
}
