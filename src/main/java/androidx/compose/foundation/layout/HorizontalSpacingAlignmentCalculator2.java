/*
 * Adapts a horizontal alignment into an Arrangement.SpacingAlignmentCalculator. align lets the
 * static Interceptable hook supply the int first. Otherwise it passes the stored alignment, the
 * int argument and the layout direction to Arrangement.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HorizontalSpacingAlignmentCalculator2 implements Arrangement.SpacingAlignmentCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once, so align always uses the alignment given at construction.
     */
    public final Alignment.Horizontal horizontalAlignment;

    public HorizontalSpacingAlignmentCalculator2(Alignment.Horizontal horizontal) {
        this.horizontalAlignment = horizontal;
    }

    @Override // androidx.compose.foundation.layout.Arrangement.SpacingAlignmentCalculator
    public final int align(int i, LayoutDirection layoutDirection) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048576, this, i, layoutDirection);
            // Only a non-null InterceptResult overrides the result, and its intValue is returned
            // as is.
            if (result != null) {
                return result.intValue;
            }
        }
        return Arrangement.c(this.horizontalAlignment, i, layoutDirection);
    }
}
