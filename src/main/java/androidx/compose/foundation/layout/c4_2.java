/*
 * Forwards its argument, cast to WindowInsetsHolder, to WindowInsetsPadding_androidKt.a and
 * returns that result; no values are captured.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class c4_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public c4_2() {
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
        // Null passes the cast, while a non-holder argument throws before the delegate runs.
        return WindowInsetsPadding_androidKt.a((WindowInsetsHolder) o);
        }
    }
