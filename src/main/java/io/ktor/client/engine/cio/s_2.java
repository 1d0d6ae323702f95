/*
 * A two-argument function that casts both arguments to String and passes them, after a stored
 * value, to UtilsKt.a, returning its result. If a static interceptor is present and returns
 * non-null, its result is used instead.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

import io.ktor.http.cio.u_2;

public final class s_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final u_2 a;
    public s_2(u_2 headers) {
        this.a = headers;

    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hook receives both raw arguments before the String casts are applied.
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, p0, p1);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // The order is fixed: p0 becomes the second argument of UtilsKt.a and p1 the third, and
        // either may be null.
        return UtilsKt.a(this.a, (String)p0, (String)p1);
    }
}
