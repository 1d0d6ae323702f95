/*
 * Binds a SelectionManager and a UnaryFunction so that each Selection passed to invoke reaches
 * SelectionManager.b together with them; both fields are final, so the captured pair cannot change
 * after construction.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class l1_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager a;
    public final UnaryFunction b;

    public l1_2(SelectionManager selectionManager, UnaryFunction callback) {
        this.a = selectionManager;
        this.b = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // The argument is cast to Selection; any other type throws ClassCastException.
        return SelectionManager.b(this.a, this.b, (Selection) p1);
    }
}
