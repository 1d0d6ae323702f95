/*
 * A stateless function over (SaverScope, LazyGridState) that casts both arguments and returns the
 * static LazyGridState.a of them. With no fields, instances are interchangeable.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LazyGridStateSaverImpl implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Object invoke(Object saverScopeObj, Object stateObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, saverScopeObj, stateObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The casts run in argument order, so a wrong SaverScope throws first; a null value passes
        // both casts unchanged.
        SaverScope saverScope = (SaverScope) saverScopeObj;
        LazyGridState state = (LazyGridState) stateObj;
        // Calls the static method on LazyGridState itself, not on Companion, which is the only
        // difference from the two classes of the same shape.
        return LazyGridState.a(saverScope, state);
    }
}
