/*
 * Binds a ScrollState to a one-argument function that casts its argument to Float and calls
 * ScrollState.e with the state and that value.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class y1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final ScrollState a;

    public y1_2(ScrollState state) {
        this.a = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The Float stays boxed through the cast; a non-null $ic result replaces the call.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? ScrollState.e(this.a, (Float) obj) : invokeL.objValue;
    }
}
