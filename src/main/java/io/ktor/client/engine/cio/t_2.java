/*
 * Holds a reader channel and, on each call with a Throwable, returns UtilsKt.b(reader, throwable).
 * The static interceptor, if set and returning non-null, takes precedence.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class t_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final io.ktor.utils.io.j_2 a;
    public t_2(io.ktor.utils.io.j_2 reader) {
        this.a = reader;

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
        // A null p0 passes the cast, and any value that is not a Throwable throws
        // ClassCastException.
        return UtilsKt.b(this.a, (Throwable)p0);
    }
}
