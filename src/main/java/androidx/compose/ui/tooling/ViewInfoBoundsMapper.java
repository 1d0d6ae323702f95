/*
 * Stateless one-argument function that casts its input to ViewInfo and returns
 * ViewInfoUtil_androidKt.b of it, unless the static interceptor returns a non-null result first.
 */
package androidx.compose.ui.tooling;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ViewInfoBoundsMapper implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ViewInfoBoundsMapper() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object viewInfo) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, viewInfo)) != null) {
            return invokeL.objValue;
        }
        // The ViewInfo cast throws ClassCastException on other types, and it runs only on this
        // default path.
        return ViewInfoUtil_androidKt.b((ViewInfo) viewInfo);
    }
}
