/*
 * Stateless one-argument function that casts its input to ViewInfo and returns
 * ViewInfoUtil_androidKt.a of it, unless the static interceptor returns a non-null result first.
 */
package androidx.compose.ui.tooling;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ViewInfoIdMapper implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ViewInfoIdMapper() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object viewInfo) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, viewInfo)) != null) {
            return invokeL.objValue;
        }
        // The cast runs only after interception falls through. An argument that is not a ViewInfo
        // throws here.
        return ViewInfoUtil_androidKt.a((ViewInfo) viewInfo);
    }
}
