/*
 * Captures a name, group, argument array and MutableIntState. Each invoke passes these four, then
 * the padding, composer and change flags it receives, to PreviewActivity.n. The static interceptor
 * can return a non-null result instead.
 */
package androidx.compose.ui.tooling;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class PreviewActivityPaddingLambda implements TernaryFunction {
    public static Interceptable $ic;
    public final Object[] $args;
    public final String $group;
    public final String $name;
    public final MutableIntState $showErrorText$delegate;
    public transient FieldHolder $fh;

    /**
     * name and group are both Strings, so their order must match the order used in invoke. The
     * array and state are kept by reference, not copied.
     */
    public PreviewActivityPaddingLambda(String name, String group, Object[] args, MutableIntState mutableIntState) {
        this.$name = name;
        this.$group = group;
        this.$args = args;
        this.$showErrorText$delegate = mutableIntState;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object padding, Object composer, Object changed) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // The interceptor receives all three raw arguments before any cast.
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048576, this, padding, composer, changed)) != null) {
            return invokeLLL.objValue;
        }
        // The padding argument comes first in invoke but is passed fifth, after the captured
        // values. Each of the three casts throws ClassCastException on a mismatched type.
        return PreviewActivity.n(this.$name, this.$group, this.$args, this.$showErrorText$delegate, (PaddingValues) padding, (Composer) composer, (Integer) changed);
    }
}
