/*
 * Three-argument adapter like b_2, but it forwards to RouteSerializerKt.a with both a Map and a
 * RouteBuilder bound at construction, so each invoke adds only the per-call index, name and
 * NavType.
 */
package androidx.navigation.serialization;

import androidx.navigation.NavType;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

import composablefunctions.TernaryFunction;

public final class c_2 implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RouteBuilder routeBuilder;
    public final Map typeMap;

    /**
     * The parameter order here puts the map first, and it is also passed first to a, ahead of the
     * builder and the three call arguments.
     */
    public c_2(Map map, RouteBuilder routeBuilder) {
        this.typeMap = map;
        this.routeBuilder = routeBuilder;
    }

    @Override
    public final Object invoke(Object num, Object str, Object navType) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // A Titan patch may supply the result instead of the original body
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048576, this, num, str, navType)) == null) ? RouteSerializerKt.a(this.typeMap, this.routeBuilder, (Integer) num, (String) str, (NavType) navType) : invokeLLL.objValue;
    }
}
