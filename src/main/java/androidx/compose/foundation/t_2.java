/*
 * No-argument function that holds a BasicTooltipState and a CoroutineScope and passes them, state
 * first, to BasicTooltipKt.i when invoked.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.NullaryFunction;

public final class t_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final BasicTooltipState a;
    public final CoroutineScope b;

    public t_2(BasicTooltipState state, CoroutineScope scope) {
        this.a = state;
        this.b = scope;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The static $ic hook, shared by all instances, is consulted before the call. w_2 passes
        // these same two kinds of values in the opposite order.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? BasicTooltipKt.i(this.a, this.b) : invokeV.objValue;
    }
}
