/*
 * Captures a State and turns DraggableKt.a into a one-argument function. invoke passes the State
 * and its argument cast to Float and returns the result, unless the interceptor returns non-null
 * first. h2_2 has the same shape but calls ScrollableStateKt.a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class k1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, so every invoke passes this same State.
     */
    public final State a;

    public k1_2(State state) {
        this.a = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // A null argument survives the Float cast, while a non-Float one throws
        // ClassCastException.
        return DraggableKt.a(this.a, (Float) obj);
    }
}
