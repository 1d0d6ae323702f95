/*
 * Width calculator that returns an int from WindowInsetsSizeKt.d for the given insets, layout
 * direction and density, unless an interceptor supplies one.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n4_2 implements WindowInsetsWidthCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final int calculate(WindowInsets arg1, LayoutDirection direction, Density density) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, arg1, direction, density);
            if (result != null) {
                // The interceptor's intValue is used since calculate must return a primitive int.
                return result.intValue;
            }
        }
        // Same shape as m4_2 but calls helper d instead of c.
        return WindowInsetsSizeKt.d(arg1, direction, density);
    }
}
