/*
 * Binds an item provider and an int so that a later composable call, given only a composer and
 * change flags, reaches LazyGridItemProviderImpl.b with all four values.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyGridItemProviderImpl a;
    /**
     * Passed unchanged as the second argument of every delegate call.
     */
    public final int b;

    @Override
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned instead, and b is not called.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        return LazyGridItemProviderImpl.b(a, b, (Composer) composer, (Integer) changed);
    }

    public o_2(LazyGridItemProviderImpl lazyGridItemProviderImpl, int value) {
        this.a = lazyGridItemProviderImpl;
        this.b = value;
    }
}
