/*
 * A no-argument function that returns SpanStyleKt.a(), unless an installed interceptor supplies a
 * value first.
 */
package androidx.compose.ui.text;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SpanStyleDefaultProvider implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The interceptor receives only this. A null $ic or a null result from invokeV falls
        // through to SpanStyleKt.a.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SpanStyleKt.a() : invokeV.objValue;
    }
}
