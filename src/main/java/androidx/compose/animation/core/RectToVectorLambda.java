/*
 * Stateless one-argument function that casts its argument to Rect and passes it to
 * VectorConvertersKt.r. An installed Titan interceptor gets the first chance to return a result.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.geometry.Rect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class RectToVectorLambda implements UnaryFunction {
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
        // A wrong argument type throws ClassCastException at this cast, and null passes through to
        // the delegate.
        return VectorConvertersKt.r((Rect) obj);
    }
}
