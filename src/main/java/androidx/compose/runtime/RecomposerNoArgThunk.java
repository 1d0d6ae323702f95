/*
 * Defers Recomposer.e on a captured recomposer until this no-argument function is invoked, unless
 * the interceptor answers.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecomposerNoArgThunk implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once by the constructor, and there is no per-call input.
     */
    public final Recomposer recomposer;

    public RecomposerNoArgThunk(Recomposer recomposer) {
        super();
        this.recomposer = recomposer;
    }

    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only this instance is passed to the interceptor.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each call runs Recomposer.e again, and nothing is cached between calls.
        return Recomposer.e(recomposer);
    }
}
