/*
 * Stateless one-argument function that casts its input to Float and returns what
 * PaneExpansionState.b gives for it, unless a static hook supplies a result first.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneExpansionFloatFunction implements UnaryFunction {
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
        // An argument that is not a Float, even another Number, throws ClassCastException.
        return PaneExpansionState.b((Float) obj);
    }
}
