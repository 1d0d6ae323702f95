/*
 * Stateless one-argument function that casts its input to a List and returns what a static method
 * of ThreePaneScaffoldNavigatorKt gives for it. The Titan interceptor gets the first chance to
 * answer.
 */
package androidx.compose.material3.adaptive.navigation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class DestinationListMapper implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object list) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, list);
            if (result != null) {
                return result.objValue;
            }
        }
        // The cast is to a raw List, so element types are not checked here.
        return ThreePaneScaffoldNavigatorKt.a((List) list);
    }
}
