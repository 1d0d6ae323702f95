/*
 * Stateless UnaryFunction that passes its argument, cast to IndirectPointerInputChange, to
 * IndirectPointerInputEventSmoother.a and returns the result. n1_2 does the same with b. The
 * interceptor may answer first, skipping both the cast and the call.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.indirect.IndirectPointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class m1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public m1_2() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // The cast throws ClassCastException for any argument that is not an
        // IndirectPointerInputChange.
        return IndirectPointerInputEventSmoother.a((IndirectPointerInputChange) obj);
    }
}
