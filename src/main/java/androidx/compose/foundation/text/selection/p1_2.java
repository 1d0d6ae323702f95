/*
 * Binds a SelectionManager so that each LayoutCoordinates given to invoke goes to
 * SelectionManager.f with it, after the static Interceptable hook check.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class p1_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager a;

    public p1_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // Same shape as m1_2 but forwards to SelectionManager.f; the cast throws
        // ClassCastException for an argument that is not a LayoutCoordinates.
        return SelectionManager.f(this.a, (LayoutCoordinates) p1);
    }
}
