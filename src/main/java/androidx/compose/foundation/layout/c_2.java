/*
 * Adapts an Alignment.Vertical to Arrangement.SpacingAlignmentCalculator: align(i, direction)
 * returns Arrangement.a applied to the stored alignment, the int and the layout direction.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c_2 implements Arrangement.SpacingAlignmentCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Alignment.Vertical a;
    public c_2(Alignment.Vertical a) {
        // The constructor relies on the implicit super() call and only stores the alignment.
        this.a = a;
        }

    @Override  // androidx.compose.foundation.layout.Arrangement$SpacingAlignmentCalculator
    public final int align(int i, LayoutDirection direction) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048576, this, i, direction);
            if (result != null) {
                return result.intValue;
            }
        }
        // A null result falls through to this call, and the delegate's int is returned unchanged.
        return Arrangement.a(this.a, i, direction);
    }
}
