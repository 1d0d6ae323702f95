/*
 * Wraps a one-argument block as a two-argument function. Invoke passes the block, the first
 * argument as is and the second cast to kotlin.t_2 to Updater.runBlock, returning its result
 * unless the static interceptor answers.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class UpdaterApplier implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final UnaryFunction block;

    public UpdaterApplier(UnaryFunction block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        // A second argument of another type throws ClassCastException here, after the interceptor
        // has already seen it.
        return Updater.runBlock(this.block, obj, (kotlin.t_2) obj2);
    }
}
