/*
 * Same shape as the other no-argument recomposer wrapper, but delegates to Recomposer.a and
 * returns its result unchanged on each call.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecomposerNoArgThunkTwo implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, so the target recomposer cannot change after construction.
     */
    public final Recomposer recomposer;

    public RecomposerNoArgThunkTwo(Recomposer recomposer) {
        super();
        this.recomposer = recomposer;
    }

    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null interceptor result is treated as no answer, not as a null return value.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return Recomposer.a(recomposer);
    }
}
