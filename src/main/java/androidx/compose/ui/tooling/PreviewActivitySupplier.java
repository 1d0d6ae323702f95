/*
 * Captures a MutableIntState and an argument array, and on invoke returns PreviewActivity.l of
 * them, unless the static interceptor yields a non-null result first.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.MutableIntState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class PreviewActivitySupplier implements NullaryFunction {
    public static Interceptable $ic;
    public final Object[] $args;
    public final MutableIntState $showErrorText$delegate;
    public transient FieldHolder $fh;

    /**
     * Takes the state before the array, the reverse of the other PreviewActivity adapters. This
     * matches the order of the delegation call below.
     */
    public PreviewActivitySupplier(MutableIntState mutableIntState, Object[] args) {
        this.$showErrorText$delegate = mutableIntState;
        this.$args = args;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        // The array is passed by reference, so any later changes the caller makes to it are seen
        // here.
        return PreviewActivity.l(this.$showErrorText$delegate, this.$args);
    }
}
