/*
 * Function object with no captured values forwarding a Placeable.PlacementScope to
 * FlexBoxMeasurePolicy.a and returning its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class q0_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object arg) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        // Reached only when no interceptor is installed or it returns a null InterceptResult; the
        // cast rejects any other argument type with ClassCastException.
        return FlexBoxMeasurePolicy.a((Placeable.PlacementScope) arg);
    }
}
