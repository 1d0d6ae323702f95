/*
 * Stateless UnaryFunction that casts its argument to IndirectPointerInputChange and returns
 * IndirectPointerInputEventSmoother.b of it, the counterpart of m1_2, which calls a. A non-null
 * intercept result is returned before the cast.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.indirect.IndirectPointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class n1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public n1_2() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // An argument of the wrong type throws ClassCastException here, while a null argument
        // passes the cast.
        return IndirectPointerInputEventSmoother.b((IndirectPointerInputChange) obj);
    }
}
