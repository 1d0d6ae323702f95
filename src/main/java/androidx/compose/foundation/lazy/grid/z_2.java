/*
 * Holds a mutable state, two lists and a flag as a one-argument function that passes them, with
 * the placement scope it receives, to LazyGridMeasureKt.a, unless the static interceptor answers
 * first.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class z_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState a;
    public final List b;
    public final List c;
    public final boolean d;

    @Override
    public final Object invoke(Object placementScope) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, placementScope)) != null) {
            return invokeL.objValue;
        }
        return LazyGridMeasureKt.a(a, b, c, d, (Placeable.PlacementScope) placementScope);
    }

    /**
     * All four values are stored by reference; the MutableState and lists are the same objects a
     * receives on each call.
     */
    public z_2(MutableState mutableState, List list, List list2, boolean flag) {
        this.a = mutableState;
        this.b = list;
        this.c = list2;
        this.d = flag;
    }
}
