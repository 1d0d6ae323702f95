/*
 * A stateless function over (SaverScope, LazyGridState) that casts both arguments and returns
 * LazyGridState.Companion.a of them. Without fields, every instance behaves the same.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LazyGridStateSaverFactory implements Function2 {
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
        // Of the three classes with this exact shape, this one is the only one that targets
        // Companion.a.
        return LazyGridState.Companion.a(saverScope, state);
    }
}
