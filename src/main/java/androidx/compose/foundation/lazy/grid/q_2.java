/*
 * Wraps a State as a no-argument function whose each call returns LazyGridItemProviderKt.a of that
 * State, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class q_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final State a;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        // The same captured State object is passed on every call; the wrapper keeps no cached
        // result.
        return LazyGridItemProviderKt.a(a);
    }

    public q_2(State state) {
        this.a = state;
    }
}
