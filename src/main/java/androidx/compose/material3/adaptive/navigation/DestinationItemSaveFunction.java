/*
 * Stateless two-argument function that casts its inputs to a SaverScope and a
 * ThreePaneScaffoldDestinationItem and passes them to a static method of
 * ThreePaneScaffoldNavigatorKt. It has no fields, so any instance behaves like any other.
 */
package androidx.compose.material3.adaptive.navigation;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldDestinationItem;
import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class DestinationItemSaveFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object scope, Object item) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, scope, item);
            if (result != null) {
                return result.objValue;
            }
        }
        // Wrong argument types fail here with ClassCastException before the target is reached;
        // null values pass the casts.
        return ThreePaneScaffoldNavigatorKt.b((SaverScope) scope, (ThreePaneScaffoldDestinationItem) item);
    }
}
