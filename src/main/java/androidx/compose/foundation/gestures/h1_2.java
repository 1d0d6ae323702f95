/*
 * Adapts Draggable2DKt.c to the UnaryFunction interface. invoke casts its single argument to
 * Velocity and returns what c returns, unless the static interceptor supplies a result first.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Velocity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class h1_2 implements UnaryFunction {
    /**
     * Static, so one interceptor, when set, covers every h1_2 instance. While it is null, invoke
     * always takes the direct path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public h1_2() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // The cast throws ClassCastException for a non-Velocity argument, and it runs only when no
        // intercept result came back.
        return Draggable2DKt.c((Velocity) obj);
    }
}
