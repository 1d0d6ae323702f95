/*
 * Defers a call to RouteSerializerKt.e on a value captured at construction until invoke runs,
 * checking Titan's interceptor first and using its result only when it returns non-null.
 */
package androidx.navigation.serialization;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and passed unchanged on every invoke, so repeated calls always
     * hand e the same value.
     */
    public final j60.c_2 routeClass;

    public a_2(j60.c_2 kserializer) {
        this.routeClass = kserializer;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A Titan patch may supply the result instead of the original body
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? RouteSerializerKt.e(this.routeClass) : invokeV.objValue;
    }
}
