/*
 * Pairs a LazyListState with an int index and waits for a NestedPrefetchScope argument. Invoke
 * returns LazyListState.d(state, index, scope), unless the static Interceptable hook supplies a
 * non-null result first. Both captured values are final, so repeated calls always target the same
 * state and index.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class LazyListStatePrefetchScopeFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int index;
    public final LazyListState state;

    /**
     * Takes the state before the index, matching the argument order used in invoke.
     */
    public LazyListStatePrefetchScopeFunction(LazyListState lazyListState, int index) {
        this.state = lazyListState;
        this.index = index;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object argument) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, argument);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-NestedPrefetchScope argument throws ClassCastException before LazyListState.d is
        // reached.
        return LazyListState.d(this.state, this.index, (NestedPrefetchScope) argument);
    }
}
