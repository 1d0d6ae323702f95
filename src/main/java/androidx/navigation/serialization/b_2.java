package androidx.navigation.serialization;

import androidx.navigation.NavType;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

/**
 * Adapts RouteSerializerKt.d to the three-argument function interface by binding a RouteBuilder at
 * construction, so callers supply only the index, name and NavType.
 */
public final class b_2 implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RouteBuilder routeBuilder;

    public b_2(RouteBuilder routeBuilder) {
        this.routeBuilder = routeBuilder;
    }

    @Override
    public final Object invoke(Object num, Object str, Object navType) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // A Titan patch may supply the result instead of the original body
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048576, this, num, str, navType)) == null) ? RouteSerializerKt.d(this.routeBuilder, (Integer) num, (String) str, (NavType) navType) : invokeLLL.objValue;
    }
}
