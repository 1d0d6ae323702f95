/*
 * Holds a State, a LazyListState and a LazyItemScopeImpl and, as a no-argument function, hands all
 * three to LazyListItemProviderKt.b each time invoke runs; nothing is computed when the object is
 * built. A static interceptor may supply the result first.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class p_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final State state;
    public final LazyListState listState;
    public final LazyItemScopeImpl scopeImpl;

    public p_2(State state, LazyListState lazyListState, LazyItemScopeImpl lazyItemScopeImpl) {
        this.state = state;
        this.listState = lazyListState;
        this.scopeImpl = lazyItemScopeImpl;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        // The three captured references are final, so every call passes the same objects, even if
        // those objects change between calls.
        return LazyListItemProviderKt.b(this.state, this.listState, this.scopeImpl);
    }
}
