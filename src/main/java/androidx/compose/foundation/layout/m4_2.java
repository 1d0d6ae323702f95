/*
 * Width calculator that returns an int from WindowInsetsSizeKt.c for the given insets, layout
 * direction and density, letting an interceptor override it.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m4_2 implements WindowInsetsWidthCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final int calculate(WindowInsets arg1, LayoutDirection direction, Density density) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, arg1, direction, density);
            if (result != null) {
                // The interceptor's intValue, not objValue, is used here because calculate returns
                // a primitive int.
                return result.intValue;
            }
        }
        // All three inputs are passed through unchanged.
        return WindowInsetsSizeKt.c(arg1, direction, density);
    }
}
