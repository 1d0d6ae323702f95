/*
 * Holds a no-argument block and, when invoked, passes it to PaneExpansionDraggableModifierKt.c
 * rather than calling it itself. Nothing is done with the block at construction.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DraggableModifierThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NullaryFunction block;

    public DraggableModifierThunk(NullaryFunction nullaryFunction) {
        this.block = nullaryFunction;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The static hook is checked first, and a non-null result from it is returned instead
            // of the forwarded call.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return PaneExpansionDraggableModifierKt.c(this.block);
    }
}
