/*
 * Fixes one value as the first argument of GapComposer.e and exposes the rest as a one-argument
 * function.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class GapComposerValueFunction implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Object value;

    public GapComposerValueFunction(Object value) {
        this.value = value;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // Neither value nor p1 is cast or checked, so a null in either goes straight on. A
        // non-null interceptor result replaces the call.
        return invokeL != null ? invokeL.objValue : GapComposer.e(this.value, p1);
    }
}
