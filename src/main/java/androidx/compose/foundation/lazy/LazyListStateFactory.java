/*
 * Captures two ints, a first visible item index and its scroll offset, and builds a value from
 * them on demand. Each call to invoke returns LazyListStateKt.a of those two ints, unless the
 * static Interceptable hook returns non-null first. Nothing is cached, so every invocation makes a
 * new call.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class LazyListStateFactory implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int firstVisibleItemIndex;
    /**
     * Forwarded as the second argument, right after the index. Because both are ints, their order
     * at the constructor call cannot be checked by the compiler.
     */
    public final int firstVisibleItemScrollOffset;

    public LazyListStateFactory(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The result of LazyListStateKt.a is returned as is.
        return LazyListStateKt.a(this.firstVisibleItemIndex, this.firstVisibleItemScrollOffset);
    }
}
