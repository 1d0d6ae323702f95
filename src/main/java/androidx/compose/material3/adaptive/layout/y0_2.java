/*
 * A stateless one-argument function: it casts its argument to List and returns
 * PaneExpansionStateKt.c of it, unless the static interceptor returns a result first.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class y0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object list) {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, list);
            if (result != null) {
                return result.objValue;
            }
        }
        // With no fields, every instance behaves the same; a non-List argument throws
        // ClassCastException.
        return PaneExpansionStateKt.c((List) list);
    }
}
