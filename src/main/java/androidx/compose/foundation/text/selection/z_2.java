/*
 * No-argument function with no constructor arguments and no captured object. Each invoke returns
 * the result of the static PlatformSelectionBehaviors_androidKt.a(), unless the hook in $ic
 * returns a non-null result first, so the default result depends only on that static call.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class z_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An installed patch may supply the result instead of the default call.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? PlatformSelectionBehaviors_androidKt.a() : invokeV.objValue;
    }
}
