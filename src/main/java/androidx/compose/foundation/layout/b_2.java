/*
 * Adapts an Alignment.Horizontal to Arrangement.SpacingAlignmentCalculator: align(i, direction)
 * returns Arrangement.b applied to the stored alignment, the int and the layout direction.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b_2 implements Arrangement.SpacingAlignmentCalculator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Alignment.Horizontal a;
    /**
     * No explicit super() call appears here, but Java inserts the implicit one, so construction
     * behaves like that of the other adapters.
     */
    public b_2(Alignment.Horizontal a) {
        this.a = a;
        }

    @Override  // androidx.compose.foundation.layout.Arrangement$SpacingAlignmentCalculator
    public final int align(int i, LayoutDirection direction) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048576, this, i, direction);
            // align returns a primitive, so the interceptor's intValue is used; a non-null result
            // wins over the delegate.
            if (result != null) {
                return result.intValue;
            }
        }
        return Arrangement.b(this.a, i, direction);
    }
}
