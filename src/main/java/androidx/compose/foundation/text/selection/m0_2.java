/*
 * Stateless NullaryFunction that returns SelectionContainerKt.e() and captures no values, so every
 * instance behaves alike; a set static Interceptable hook may supply the result instead.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class m0_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Only a non-null result replaces the delegate call.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return SelectionContainerKt.e();
    }
}
