/*
 * Forwards its argument, cast to WindowInsetsHolder, to WindowInsetsPadding_androidKt.i and
 * returns that result; it holds no captured values.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class b4_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public b4_2() {
        super();
        }
    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object o) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // Null passes the cast; any other non-holder argument throws ClassCastException here.
        return WindowInsetsPadding_androidKt.i((WindowInsetsHolder) o);
        }
    }
