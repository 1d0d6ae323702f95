/*
 * Holds a DragToResizeState and, when invoked with no arguments, returns DragToResizeStateKt.b of
 * that state, unless the static interceptor returns a result first.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class z_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor; y_2 captures a state the same way but forwards it with two
     * Float arguments.
     */
    public final DragToResizeState a;

    public z_2(DragToResizeState state) {
        this.a = state;
    }

    @Override
    public final Object invoke() {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return DragToResizeStateKt.b(a);
    }
}
