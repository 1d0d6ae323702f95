/*
 * Adapts a two-argument function into a saving step. The first argument is cast to SaverScope and
 * the second to AnchoredDraggableState, and both go to the a method of
 * AnchoredDraggableState.Companion. The class holds no per-instance data.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.saveable.SaverScope;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredStateSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, param1, param2);
            // A non-null result from the interceptor is returned as is, and the casts below are
            // then skipped.
            if (result != null) {
                return result.objValue;
            }
        }
        // If either argument has the wrong type, a ClassCastException is thrown here before the
        // delegate runs.
        return ((AnchoredDraggableState.Companion) null).a((SaverScope) param1, (AnchoredDraggableState) param2);
    }
}
