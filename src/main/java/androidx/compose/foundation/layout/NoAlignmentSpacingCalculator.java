/*
 * Implements Arrangement.SpacingAlignmentCalculator with no stored state. align lets the static
 * Interceptable hook supply the int first. Otherwise it hands its int argument and the layout
 * direction to Arrangement.e.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NoAlignmentSpacingCalculator implements Arrangement.SpacingAlignmentCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // androidx.compose.foundation.layout.Arrangement.SpacingAlignmentCalculator
    public final int align(int i, LayoutDirection layoutDirection) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048576, this, i, layoutDirection);
            if (result != null) {
                return result.intValue;
            }
        }
        // The class keeps no alignment, so only the int and the direction reach e.
        return Arrangement.e(i, layoutDirection);
    }
}
