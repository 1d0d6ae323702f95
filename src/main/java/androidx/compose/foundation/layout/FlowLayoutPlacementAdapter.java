/*
 * Binds a MutableVector to a placement step. invoke is called with a Placeable.PlacementScope and
 * lets the static Interceptable hook answer first. Otherwise it passes the vector and the scope to
 * FlowLayoutKt.e.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class FlowLayoutPlacementAdapter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Kept by reference, so e receives whatever the vector holds when invoke runs, not what it
     * held when this adapter was built.
     */
    public final MutableVector items;

    public FlowLayoutPlacementAdapter(MutableVector mutableVector) {
        this.items = mutableVector;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowLayoutKt.e(this.items, (Placeable.PlacementScope) obj);
    }
}
