/*
 * Binds a SelectionManager so that each FocusState handed to invoke reaches SelectionManager.n
 * with it; the static Interceptable hook is checked first on every call.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.focus.FocusState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class n1_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager a;

    public n1_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // The cast accepts only a FocusState or null; any other type throws ClassCastException.
        return SelectionManager.n(this.a, (FocusState) p1);
    }
}
