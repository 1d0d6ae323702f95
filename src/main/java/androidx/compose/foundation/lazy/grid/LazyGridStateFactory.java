/*
 * Supplies a value through a no-argument function by calling LazyGridStateKt.e with the two
 * captured ints on each invoke. No result is kept, so every call reaches the delegate again.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function0;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LazyGridStateFactory implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final int firstIndex;
    /**
     * Passed second, after firstIndex, matching the constructor order.
     */
    public final int lastIndex;

    public LazyGridStateFactory(int firstIndex, int lastIndex) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    @Override
    public Object invoke() {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a null InterceptResult lets control reach LazyGridStateKt.e.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return LazyGridStateKt.e(firstIndex, lastIndex);
    }
}
