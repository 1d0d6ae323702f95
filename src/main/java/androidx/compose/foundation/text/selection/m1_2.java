/*
 * Binds a SelectionManager so that each LayoutCoordinates passed to invoke goes to
 * SelectionManager.g with it; the hook check runs first and can answer in place of the delegate.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.LayoutCoordinates;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class m1_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager a;

    public m1_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // A non-LayoutCoordinates argument throws ClassCastException before SelectionManager.g
        // runs.
        return SelectionManager.g(this.a, (LayoutCoordinates) p1);
    }
}
