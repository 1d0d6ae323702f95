/*
 * Binds a State to ScrollableStateKt.a so it can be passed where a one-argument UnaryFunction is
 * expected. Each invoke forwards the captured State together with its argument cast to Float,
 * unless the interceptor returns a result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class h2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once by the constructor and final, so every invoke on this object passes the same State
     * instance.
     */
    public final State a;

    public h2_2(State state) {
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
        // A null argument passes the Float cast unchanged, while anything other than a Float
        // throws ClassCastException here.
        return ScrollableStateKt.a(this.a, (Float) obj);
    }
}
