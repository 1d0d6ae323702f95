/*
 * Stateless NullaryFunction with no captured fields; it returns SelectionRegistrarKt.a() on each
 * call unless the static Interceptable hook supplies a non-null result first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class n2_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        // No arguments reach the delegate, so every instance makes the same call.
        return SelectionRegistrarKt.a();
    }
}
