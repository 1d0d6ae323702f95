/*
 * Stores nothing. As a two-argument function it casts its arguments to SaverScope and
 * PullToRefreshStateImpl and returns PullToRefreshStateImpl.a's result for them. Because the
 * second cast names the concrete PullToRefreshStateImpl type, a different implementation of
 * PullToRefreshState passed as value throws ClassCastException.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class n_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object scope, Object value) {
        InterceptResult invokeLL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeLL =
                $ic.invokeLL(1048576, this, scope, value)) !=
            null
        ) {
            return invokeLL.objValue;
        }
        // Both casts run before a is entered; null passes each cast unchanged.
        return PullToRefreshStateImpl.a(
            (SaverScope) scope,
            (PullToRefreshStateImpl) value
        );
    }
}
