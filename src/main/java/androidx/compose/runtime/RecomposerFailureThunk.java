/*
 * Captures a recomposer and a Throwable, and when invoked with a second Throwable passes the
 * recomposer and both throwables, captured one first, to Recomposer.f.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecomposerFailureThunk implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Recomposer recomposer;
    /**
     * Fixed at construction and separate from the throwable supplied with each call.
     */
    public final Throwable cause;

    public RecomposerFailureThunk(Recomposer recomposer, Throwable cause) {
        super();
        this.recomposer = recomposer;
        this.cause = cause;
    }

    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object throwable) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, throwable);
            if (result != null) {
                return result.objValue;
            }
        }
        // The call argument must be a Throwable or null, because other types fail the cast.
        return Recomposer.f(recomposer, cause, ((Throwable) throwable));
    }
}
