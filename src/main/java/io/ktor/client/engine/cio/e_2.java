/*
 * Defers a call to ConnectionFactory.a on one stored factory until invoked, and returns whatever
 * that call returns. If the static interceptor supplies a non-null result first, that result is
 * returned instead.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class e_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ConnectionFactory a;
    public e_2(ConnectionFactory factory) {
        this.a = factory;

    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The fixed id and this instance are the only inputs the hook receives, because invoke
            // takes no arguments.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return ConnectionFactory.a(this.a);
    }
}
