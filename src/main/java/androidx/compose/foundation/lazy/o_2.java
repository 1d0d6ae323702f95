/*
 * Wraps a State as a no-argument function whose invoke returns LazyListItemProviderKt.a applied to
 * that State. The call is made on each invoke, not when the wrapper is built.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class o_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final State state;

    public o_2(State state) {
        this.state = state;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the call entirely.
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return LazyListItemProviderKt.a(this.state);
    }
}
