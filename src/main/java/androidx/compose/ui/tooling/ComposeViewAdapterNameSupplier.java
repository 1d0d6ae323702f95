/*
 * Zero-argument function whose invoke returns ComposeViewAdapter.a(). If the static interceptor is
 * set and returns a non-null result, that result's objValue is returned instead.
 */
package androidx.compose.ui.tooling;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ComposeViewAdapterNameSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ComposeViewAdapterNameSupplier() {
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // There are no instance fields to consult, so only $ic decides which path runs.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return ComposeViewAdapter.a();
    }
}
