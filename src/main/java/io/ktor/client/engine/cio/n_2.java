/*
 * Wraps a coroutine Job so that a Throwable-taking callback passes both to EndpointKt.a and
 * returns its result. A non-null answer from the static interceptor replaces that call.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlinx.coroutines.Job;

public final class n_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Job a;
    public n_2(Job job) {
        this.a = job;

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
        // The Job captured at construction is used again on every invocation, with only the
        // Throwable varying.
        return EndpointKt.a(this.a, (Throwable)p0);
    }
}
