/*
 * Forwards its argument, cast to WindowInsetsHolder, to WindowInsetsPadding_androidKt.j and
 * returns that result; the class holds no captured values.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class a4_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public a4_2() {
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
        // Null passes the cast, while any other type throws before the delegate is reached.
        return WindowInsetsPadding_androidKt.j((WindowInsetsHolder) o);
        }
    }
