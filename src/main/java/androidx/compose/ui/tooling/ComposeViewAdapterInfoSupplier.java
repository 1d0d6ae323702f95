/*
 * Zero-argument function whose invoke returns ComposeViewAdapter.e(). If the static interceptor is
 * set and yields a non-null result, that result's objValue is returned instead.
 */
package androidx.compose.ui.tooling;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ComposeViewAdapterInfoSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ComposeViewAdapterInfoSupplier() {
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The class is stateless, so every instance behaves the same for a given $ic.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return ComposeViewAdapter.e();
    }
}
