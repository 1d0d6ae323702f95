/*
 * Implements a selection adjustment that hands the layout straight to
 * SelectionAdjustment.Companion.c, unless an interceptor set in the static $ic returns its own
 * result first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class IdentitySelectionAdjustment implements SelectionAdjustment {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public Selection adjust(SelectionLayout layout) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult means the interceptor declined, so control falls through to
            // the companion call. A non-null one is cast to Selection and returned as is.
            InterceptResult result = interceptable.invokeL(1048576, this, layout);
            if (result != null) {
                return (Selection) result.objValue;
            }
        }
        return SelectionAdjustment.Companion.c(layout);
    }
}
