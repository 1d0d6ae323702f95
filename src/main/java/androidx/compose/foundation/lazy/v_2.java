/*
 * Captures a MutableState, two lists and a reverse flag and serves as a placement block: invoke
 * passes them, in that order, with the given Placeable.PlacementScope to LazyListMeasureKt.d. The
 * MutableState object itself is held rather than a value read from it, so the callee receives
 * whatever it contains when placement runs, not at construction.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class v_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState visibleState;
    public final List leadingItems;
    public final List trailingItems;
    public final boolean reverse;

    public v_2(MutableState mutableState, List list, List list2, boolean z) {
        this.visibleState = mutableState;
        this.leadingItems = list;
        this.trailingItems = list2;
        this.reverse = z;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A static interceptor that returns non-null replaces the call for every instance of
            // this class.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return LazyListMeasureKt.d(this.visibleState, this.leadingItems, this.trailingItems, this.reverse, (Placeable.PlacementScope) obj);
    }
}
