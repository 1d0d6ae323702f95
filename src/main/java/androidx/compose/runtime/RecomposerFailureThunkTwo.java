/*
 * Binds one recomposer to a one-argument function that passes it and the call's Throwable to
 * Recomposer.g, with no throwable captured beforehand.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecomposerFailureThunkTwo implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, so every call passes the same recomposer.
     */
    public final Recomposer recomposer;

    public RecomposerFailureThunkTwo(Recomposer recomposer) {
        super();
        this.recomposer = recomposer;
    }

    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object throwable) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor receives the argument before the cast.
            InterceptResult result = interceptable.invokeL(1048576, this, throwable);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-Throwable argument throws ClassCastException, while null passes the cast.
        return Recomposer.g(recomposer, ((Throwable) throwable));
    }
}
