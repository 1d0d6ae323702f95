/*
 * Binds one LazyGridState to a function of a Float delta. It forwards the state and the delta to
 * LazyGridState.c and returns that result.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ScrollDeltaAction implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final LazyGridState state;

    public ScrollDeltaAction(LazyGridState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object deltaObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, deltaObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The delta stays boxed and is not rounded here: for example, a scroll of 12.5f is
        // forwarded as the Float 12.5 unchanged.
        Float delta = (Float) deltaObj;
        // The state comes first and the delta second; the return value is passed back as is.
        return LazyGridState.c(state, delta);
    }
}
