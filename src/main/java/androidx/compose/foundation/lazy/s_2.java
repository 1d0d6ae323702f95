/*
 * Packages two lists and a reverse flag as a placement block: given a Placeable.PlacementScope,
 * invoke forwards the lists, the flag and the scope to LazyListMeasureKt.a. The lists are held by
 * reference, so changes made to them after construction are visible when invoke runs.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class s_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List placeables;
    public final List items;
    public final boolean reverse;

    public s_2(List list, List list2, boolean z) {
        this.placeables = list;
        this.items = list2;
        this.reverse = z;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A static interceptor returning non-null bypasses the forwarding for every instance.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return LazyListMeasureKt.a(this.placeables, this.items, this.reverse, (Placeable.PlacementScope) obj);
    }
}
