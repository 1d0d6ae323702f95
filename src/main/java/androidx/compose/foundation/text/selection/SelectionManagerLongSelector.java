/*
 * Binds a SelectionManager and acts as a one-argument function, forwarding the manager together
 * with the argument, cast to Long, to SelectionManager.e.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class SelectionManagerLongSelector implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager manager;

    public SelectionManagerLongSelector(SelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object value) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, value);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be a boxed Long. A different boxed number, such as an Integer holding
        // 5, fails the cast, while null passes through as null.
        return SelectionManager.e(manager, (Long) value);
    }
}
