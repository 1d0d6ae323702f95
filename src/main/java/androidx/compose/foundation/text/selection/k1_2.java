/*
 * Wraps SelectionManager.h as a UnaryFunction bound to one captured SelectionManager; the argument
 * is only cast to Long and passed on with the manager.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class k1_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager a;

    public k1_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // A non-Long argument throws ClassCastException; null passes the cast and reaches the
        // delegate as null.
        return SelectionManager.h(this.a, (Long) p1);
    }
}
