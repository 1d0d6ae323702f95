/*
 * Zero-argument function whose invoke returns ComposeViewAdapter.f(). If the static interceptor is
 * set and gives a non-null result, that result's objValue is returned instead.
 */
package androidx.compose.ui.tooling;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ComposeViewAdapterFlagSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ComposeViewAdapterFlagSupplier() {
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The instance holds no state, so the only thing that changes the outcome is whether $ic
        // is set.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return ComposeViewAdapter.f();
    }
}
