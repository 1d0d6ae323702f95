/*
 * A stateless two-argument function that receives a SaverScope and a LazyListState. The static
 * Interceptable hook gets both raw arguments first and, if it returns non-null, its objValue is
 * the result. Otherwise the arguments are cast and handled by the code's own path.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class LazyListStateRestoreFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object scope, Object state) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The arguments are handed over uncast, so the hook sees exactly what the caller
            // passed.
            InterceptResult result = interceptable.invokeLL(1048576, this, scope, state);
            if (result != null) {
                return result.objValue;
            }
        }
        return ((LazyListState.Companion) null).a((SaverScope) scope, (LazyListState) state);
    }
}
