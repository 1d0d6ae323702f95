/*
 * Stateless one-argument function that casts its input to IntRect and forwards it to
 * PaneMotionKt.e. It returns that result unless a static hook answers first.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.unit.IntRect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class IntRectMotionFunction implements UnaryFunction {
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
        // Only an IntRect or null passes the cast; anything else throws ClassCastException.
        return PaneMotionKt.e((IntRect) obj);
    }
}
