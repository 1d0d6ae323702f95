/*
 * Binds one controlled composition to a one-argument function that sends it, with the call's
 * value, to Recomposer.c.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecomposerControlledThunk implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only captured state, and it goes first in the delegated call.
     */
    public final ControlledComposition composition;

    public RecomposerControlledThunk(ControlledComposition composition) {
        super();
        this.composition = composition;
    }

    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object value) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Any non-null result replaces the delegated call entirely.
            InterceptResult result = interceptable.invokeL(1048576, this, value);
            if (result != null) {
                return result.objValue;
            }
        }
        // The value is forwarded uncast, so any object, including null, reaches Recomposer.c.
        return Recomposer.c(composition, value);
    }
}
