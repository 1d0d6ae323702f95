/*
 * Passes a WindowInsetsHolder to WindowInsetsPadding_androidKt.f unless the static Interceptable
 * hook returns a result first. The class holds no state, so any instance gives the same
 * delegation.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class WindowInsetsPaddingAdapterF implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The cast requires a WindowInsetsHolder or null; any other argument throws here.
        return WindowInsetsPadding_androidKt.f((WindowInsetsHolder) obj);
    }
}
