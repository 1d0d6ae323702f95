/*
 * Wraps a LazyListState in a no-argument function that returns
 * LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a for that state. The static Interceptable
 * hook is consulted first and overrides the result whenever it returns non-null. The state
 * reference is fixed at construction, so every call reads the same state object.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class LazyLayoutSemanticStateProvider implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyListState state;

    public LazyLayoutSemanticStateProvider(LazyListState lazyListState) {
        this.state = lazyListState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV passes only this, since there are no call arguments to forward.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a(this.state);
    }
}
