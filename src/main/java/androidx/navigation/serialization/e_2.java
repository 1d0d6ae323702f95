/*
 * Builds a one-argument callback that takes a NavArgumentBuilder and forwards it to
 * RouteSerializerKt.c together with four values fixed at construction, unless a Titan interceptor
 * supplies the result.
 */
package androidx.navigation.serialization;

import androidx.navigation.NavArgumentBuilder;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

import composablefunctions.UnaryFunction;

public final class e_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int argIndex;
    public final j60.c_2 routeClass;
    public final String routeName;
    public final Map typeMap;

    /**
     * The four captured values reach c in this same order, followed by the cast builder, so
     * reordering these parameters changes what c receives.
     */
    public e_2(j60.c_2 kserializer, int i, Map map, String str) {
        this.routeClass = kserializer;
        this.argIndex = i;
        this.typeMap = map;
        this.routeName = str;
    }

    @Override
    public final Object invoke(Object navArgumentBuilder) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A Titan patch may supply the result instead of the original body
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, navArgumentBuilder)) == null) ? RouteSerializerKt.c(this.routeClass, this.argIndex, this.typeMap, this.routeName, (NavArgumentBuilder) navArgumentBuilder) : invokeL.objValue;
    }
}
