/*
 * Holds two lists and a flag as a one-argument function that hands them, with the placement scope
 * it receives, to LazyGridMeasureKt.b, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class w_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List a;
    public final List b;
    public final boolean c;

    @Override
    public final Object invoke(Object placementScope) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, placementScope)) != null) {
            return invokeL.objValue;
        }
        return LazyGridMeasureKt.b(a, b, c, (Placeable.PlacementScope) placementScope);
    }

    /**
     * The lists are stored by reference, so later changes to them are seen when invoke runs.
     */
    public w_2(List list, List list2, boolean flag) {
        this.a = list;
        this.b = list2;
        this.c = flag;
    }
}
