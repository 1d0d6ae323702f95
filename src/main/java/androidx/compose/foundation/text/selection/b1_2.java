/*
 * Binds a Compose State into a no-argument function that returns SelectionMagnifierKt.c applied to
 * that state.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class b1_2 implements NullaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Holds the State object itself rather than a value read from it, so each call passes the same
     * holder.
     */
    public final State a;

    @Override
    public final Object invoke() {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a non-null result replaces the delegate call.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SelectionMagnifierKt.c(a);
    }

    public b1_2(State state) {
        this.a = state;
    }
}
