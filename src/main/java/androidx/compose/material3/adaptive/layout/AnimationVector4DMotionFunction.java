/*
 * Stateless one-argument function that casts its input to AnimationVector4D and returns whatever
 * PaneMotionKt.f yields for it, unless a static hook supplies the result first.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.core.AnimationVector4D;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnimationVector4DMotionFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // An argument that is not an AnimationVector4D throws ClassCastException; a null argument
        // passes the cast unchanged.
        return PaneMotionKt.f((AnimationVector4D) obj);
    }
}
