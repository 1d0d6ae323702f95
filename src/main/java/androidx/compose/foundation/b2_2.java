/*
 * Two-argument stateless adapter: invoke casts its arguments to SaverScope and ScrollState, in
 * that order, and returns ScrollState.b of them.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b2_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object scrollState) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, saverScope, scrollState);
            if (result != null) {
                return result.objValue;
            }
        }
        // Argument order matters: the first is cast to SaverScope and the second to ScrollState,
        // so swapping them throws ClassCastException.
        return ScrollState.b((SaverScope) saverScope, (ScrollState) scrollState);
    }
}
