/*
 * Stateless UnaryFunction that casts its argument to Long and returns SelectionRegistrarImpl.c of
 * it, so any two instances behave alike; the static Interceptable hook, when set and returning
 * non-null, takes precedence.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class k2_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        return SelectionRegistrarImpl.c((Long) p1);
    }
}
