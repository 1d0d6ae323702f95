/*
 * Exposes ImageResourcesKt.e as a no-argument function, giving an installed Interceptable the
 * first chance to produce the result.
 */
package org.jetbrains.compose.resources;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ImageProviderLambdaE implements composablefunctions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // The hook is read once into a local; a null hook or a null result falls through to the
        // delegate.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return ImageResourcesKt.e();
    }
}
