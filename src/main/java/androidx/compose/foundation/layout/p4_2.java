/*
 * Height calculator returning an int from WindowInsetsSizeKt.a for the given insets and density;
 * it matches o4_2 except for the helper called.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p4_2 implements WindowInsetsHeightCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final int calculate(WindowInsets arg1, Density density) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, arg1, density);
            if (result != null) {
                // An interceptor result supplies its intValue, matching calculate's int return
                // type.
                return result.intValue;
            }
        }
        // Inputs pass through unchanged.
        return WindowInsetsSizeKt.a(arg1, density);
    }
}
