/*
 * Captures an argument array and a MutableIntState. Each invoke passes both, with the composer and
 * change flags, to PreviewActivity.k, unless the static interceptor returns a non-null result
 * first.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class PreviewActivityLambda implements BinaryFunction {
    public static Interceptable $ic;
    /**
     * The array is stored without copying. Changes the caller makes to it later are visible to
     * every following invoke.
     */
    public final Object[] $args;
    /**
     * Shared state object: other holders of the same MutableIntState see any writes made through
     * it downstream.
     */
    public final MutableIntState $showErrorText$delegate;
    public transient FieldHolder $fh;

    public PreviewActivityLambda(Object[] args, MutableIntState mutableIntState) {
        this.$args = args;
        this.$showErrorText$delegate = mutableIntState;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // The captured values come first, then the cast composer and flags.
        return PreviewActivity.k(this.$args, this.$showErrorText$delegate, (Composer) composer, (Integer) changed);
    }
}
