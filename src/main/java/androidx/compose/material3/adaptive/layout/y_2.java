/*
 * Binds a DragToResizeState so that a two-argument call with two Float values is routed, together
 * with that state, to DragToResizeState$animateTo$1.a, and that call's result is returned.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class y_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DragToResizeState a;

    public y_2(DragToResizeState state) {
        this.a = state;
    }

    @Override
    public final Object invoke(Object target, Object velocity) {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, target, velocity);
            if (result != null) {
                return result.objValue;
            }
        }
        // Both arguments must be Float or null for the casts to succeed. The state goes first,
        // then the arguments in call order.
        return DragToResizeState$animateTo$1.a(a, (Float) target, (Float) velocity);
    }
}
