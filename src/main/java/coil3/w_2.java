/*
 * Keeps no state: invoke returns whatever the static x_2.a() yields, unless the static interceptor
 * returns a non-null result first.
 */
package coil3;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class w_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // A hotfix patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Mirrors v_2 but calls x_2.a instead of x_2.b.
        return x_2.a();
    }

}
