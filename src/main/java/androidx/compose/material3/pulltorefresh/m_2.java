/*
 * Stores nothing. Unless the hook answers, each call returns whatever PullToRefreshKt.b returns,
 * so all instances are interchangeable.
 */
package androidx.compose.material3.pulltorefresh;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class m_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeV = $ic.invokeV(1048576, this)) !=
            null
        ) {
            return invokeV.objValue;
        }
        // The no-argument call gives b nothing from this object, so any result difference comes
        // from b alone.
        return PullToRefreshKt.b();
    }
}
