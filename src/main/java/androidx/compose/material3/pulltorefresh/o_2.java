/*
 * Stores nothing. Each one-argument call casts its argument to Float and returns
 * PullToRefreshStateImpl.b's result for it. So this object only accepts boxed Float values; a
 * Double or Integer throws ClassCastException.
 */
package androidx.compose.material3.pulltorefresh;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class o_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object value) {
        InterceptResult invokeL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeL =
                $ic.invokeL(1048576, this, value)) !=
            null
        ) {
            return invokeL.objValue;
        }
        // Null passes the Float cast unchanged, and b then receives it as the argument.
        return PullToRefreshStateImpl.b((Float) value);
    }
}
