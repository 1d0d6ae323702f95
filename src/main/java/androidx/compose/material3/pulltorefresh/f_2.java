/*
 * Pairs a Placeable with the same five values that b_2 and d_2 store. When called with one
 * argument, it casts that argument to Placeable.PlacementScope and passes it, with all six stored
 * values, to PullToRefreshDefaults.d. The Placeable is fixed when the object is built, so a new
 * instance is needed for each one.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class f_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable a;
    public final PullToRefreshState b;
    public final boolean c;
    public final float d;
    public final float e;
    public final Shape f;

    public f_2(
        Placeable placeable,
        PullToRefreshState state,
        boolean refreshing,
        float threshold,
        float indicatorSize,
        Shape shape
    ) {
        this.a = placeable;
        this.b = state;
        this.c = refreshing;
        this.d = threshold;
        this.e = indicatorSize;
        this.f = shape;
    }

    @Override
    public final Object invoke(Object scope) {
        InterceptResult invokeL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeL =
                $ic.invokeL(1048576, this, scope)) !=
            null
        ) {
            return invokeL.objValue;
        }
        // The Placeable goes first, ahead of the five shared values, and the scope goes last. A
        // scope of any other type throws ClassCastException before d runs.
        return PullToRefreshDefaults.d(
            a,
            b,
            c,
            d,
            e,
            f,
            (Placeable.PlacementScope) scope
        );
    }
}
