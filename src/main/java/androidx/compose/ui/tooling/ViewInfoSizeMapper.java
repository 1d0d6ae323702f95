/*
 * Stateless one-argument function that casts its input to ViewInfo and returns
 * ViewInfoUtil_androidKt.e of it, unless the static interceptor returns a non-null result first.
 */
package androidx.compose.ui.tooling;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ViewInfoSizeMapper implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ViewInfoSizeMapper() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object viewInfo) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, viewInfo)) != null) {
            return invokeL.objValue;
        }
        // Both a null interceptor and a null InterceptResult lead here, where a mismatched
        // argument type throws ClassCastException.
        return ViewInfoUtil_androidKt.e((ViewInfo) viewInfo);
    }
}
