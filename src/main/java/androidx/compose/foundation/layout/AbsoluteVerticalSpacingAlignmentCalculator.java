/*
 * Adapts a vertical alignment into an Arrangement.SpacingAlignmentCalculator. align first offers
 * the call to the static Interceptable hook and returns its int if the hook answers. Otherwise it
 * passes the stored alignment, the int argument and the layout direction to
 * Arrangement.Absolute.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AbsoluteVerticalSpacingAlignmentCalculator implements Arrangement.SpacingAlignmentCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Alignment.Vertical verticalAlignment;

    public AbsoluteVerticalSpacingAlignmentCalculator(Alignment.Vertical vertical) {
        this.verticalAlignment = vertical;
    }

    @Override // androidx.compose.foundation.layout.Arrangement.SpacingAlignmentCalculator
    public final int align(int i, LayoutDirection layoutDirection) {
        Interceptable interceptable = $ic;
        // A missing hook or a null InterceptResult both fall through to the delegation below, so
        // the hook overrides only the results it chooses to supply.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048576, this, i, layoutDirection);
            if (result != null) {
                return result.intValue;
            }
        }
        return Arrangement.Absolute.b(this.verticalAlignment, i, layoutDirection);
    }
}
