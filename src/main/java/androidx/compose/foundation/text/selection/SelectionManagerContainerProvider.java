/*
 * Binds a SelectionManager so that a no-argument invoke can pass it to SelectionContainerKt.c and
 * return the result. The static interceptor is asked first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SelectionManagerContainerProvider implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same manager reference goes to c on every invoke, so repeated calls all concern one
     * object.
     */
    public final SelectionManager manager;

    public SelectionManagerContainerProvider(SelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SelectionContainerKt.c(manager);
    }
}
