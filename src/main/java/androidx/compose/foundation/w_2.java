/*
 * Holds a CoroutineScope and a BasicTooltipState and, when invoked as a no-argument function,
 * calls BasicTooltipKt.b with the scope first and the state second.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.NullaryFunction;

public final class w_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final CoroutineScope a;
    public final BasicTooltipState b;

    public w_2(CoroutineScope scope, BasicTooltipState state) {
        this.a = scope;
        this.b = state;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Fields a and b map straight onto that argument order; the static $ic hook can replace
        // the result.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? BasicTooltipKt.b(this.a, this.b) : invokeV.objValue;
    }
}
