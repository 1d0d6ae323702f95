/*
 * Function object whose invoke casts its single argument to WindowInsetsHolder and hands it to a
 * static helper on WindowInsetsPadding_androidKt, unless a registered interceptor answers first.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class l4_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object arg) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-WindowInsetsHolder argument fails here with ClassCastException.
        return WindowInsetsPadding_androidKt.l((WindowInsetsHolder) arg);
    }
}
