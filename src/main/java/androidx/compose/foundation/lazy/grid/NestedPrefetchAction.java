/*
 * Binds a LazyGridState and an index into a function over NestedPrefetchScope. It forwards all
 * three, state first, to LazyGridState.b and returns that result.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NestedPrefetchAction implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Holds a reference, not a snapshot, so changes made to that state object before invoke runs
     * are visible to the delegate.
     */
    public final LazyGridState state;
    public final int index;

    public NestedPrefetchAction(LazyGridState state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke(Object arg) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        NestedPrefetchScope scope = (NestedPrefetchScope) arg;
        // A non-NestedPrefetchScope argument throws ClassCastException in the cast above, before
        // this call.
        return LazyGridState.b(state, index, scope);
    }
}
