/*
 * Stateless one-argument function that casts its argument to IntSize and hands it to
 * VectorConvertersKt.a. When an installed Titan interceptor returns a result, that result is used
 * instead.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.unit.IntSize;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class IntSizeToVectorLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-IntSize argument fails here with ClassCastException, and null reaches the delegate
        // unchanged.
        return VectorConvertersKt.a((IntSize) obj);
    }
}
