/*
 * Pairs a value fixed at construction with the argument of each call, and passes both, in that
 * order, to LinkComposer.c.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LinkComposerValueThunk implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Typed as Object and unchecked, so any value, including null, can be captured.
     */
    public final Object value;

    public LinkComposerValueThunk(Object value) {
        super();
        this.value = value;
    }

    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object input) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, input);
            if (result != null) {
                return result.objValue;
            }
        }
        // The captured value goes first and the call's input second, and neither is cast.
        return LinkComposer.c(value, input);
    }
}
