/*
 * Wraps ResourceEnvironmentKt.a as a one-argument function that casts its argument to z_2 before
 * forwarding it.
 */
package org.jetbrains.compose.resources;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EnvironmentResolveLambda implements composablefunctions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object environment) {
        // An installed hook that returns a non-null result replaces the forwarded call entirely.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, environment);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // A non-null argument of any other type fails here with ClassCastException.
        return ResourceEnvironmentKt.a((z_2) environment);
    }
}
