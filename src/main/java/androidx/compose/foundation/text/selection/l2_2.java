/*
 * Turns SelectionRegistrarImpl.a into a BinaryFunction over two Selectable values. The
 * LayoutCoordinates argument is fixed at construction, so callers supply only the pair.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class l2_2 implements BinaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LayoutCoordinates a;

    public l2_2(LayoutCoordinates layoutCoordinates) {
        this.a = layoutCoordinates;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p1, p2)) != null) {
            return invokeLL.objValue;
        }
        // Both arguments are cast to Selectable and passed in their given order, so p1 arrives as
        // the first Selectable; a wrong type throws ClassCastException.
        return SelectionRegistrarImpl.a(this.a, (Selectable) p1, (Selectable) p2);
    }
}
