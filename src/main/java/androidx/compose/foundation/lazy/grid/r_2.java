/*
 * Pairs a State with a grid state as a no-argument function that returns LazyGridItemProviderKt.b
 * of both on each call, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class r_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final State a;
    public final LazyGridState b;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        // Nothing is cached here, so repeated invokes call b again with the same two objects.
        return LazyGridItemProviderKt.b(a, b);
    }

    public r_2(State state, LazyGridState lazyGridState) {
        this.a = state;
        this.b = lazyGridState;
    }
}
