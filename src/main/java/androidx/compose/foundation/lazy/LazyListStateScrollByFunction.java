/*
 * Binds a LazyListState to a one-argument function of a Float. Each invoke returns
 * LazyListState.c(state, value) unless the static Interceptable hook first returns a non-null
 * result. The bound state is fixed for the lifetime of the object.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class LazyListStateScrollByFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyListState state;

    public LazyListStateScrollByFunction(LazyListState lazyListState) {
        this.state = lazyListState;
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
        // The argument must be a Float or null; it is passed boxed, and any other type throws
        // ClassCastException.
        return LazyListState.c(this.state, (Float) argument);
    }
}
