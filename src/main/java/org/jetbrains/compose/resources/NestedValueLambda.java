/*
 * Exposes e0_2$a.c as a no-argument function whose result an installed Interceptable can override.
 */
package org.jetbrains.compose.resources;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NestedValueLambda implements composablefunctions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // A null hook or a null InterceptResult leads to the delegate call below.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return e0_2$a.c();
    }
}
