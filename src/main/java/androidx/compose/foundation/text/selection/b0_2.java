/*
 * Stateless SelectionAdjustment whose adjust hands the layout to SelectionAdjustment.Companion.d
 * and returns the resulting Selection.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds no fields; only the static interceptor is shared between instances.
 */
public final class b0_2 implements SelectionAdjustment {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    @Override
    public final Selection adjust(SelectionLayout selectionLayout) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, selectionLayout);
            if (result != null) {
                // The intercepted value is cast to Selection, so a patch result of another type
                // throws ClassCastException.
                return (Selection) result.objValue;
            }
        }
        return SelectionAdjustment.Companion.d(selectionLayout);
    }
}
