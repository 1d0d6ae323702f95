/*
 * Defers a call to RouteSerializerKt.b on a value captured at construction, shaped like a_2 but
 * with a different target method, and consults Titan's interceptor first.
 */
package androidx.navigation.serialization;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final j60.c_2 routeClass;

    public d_2(j60.c_2 kserializer) {
        this.routeClass = kserializer;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        // $ic is read once into a local, so the null check and the interceptor call use the same
        // object even if the static field changes in between.
        Interceptable interceptable = $ic;
        // A Titan patch may supply the result instead of the original body
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? RouteSerializerKt.b(this.routeClass) : invokeV.objValue;
    }
}
