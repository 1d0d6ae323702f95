/*
 * Stores a state, a boolean, two floats and a Shape. On each single-argument call it casts the
 * argument to GraphicsLayerScope and passes it after those five values to PullToRefreshDefaults.e.
 * d_2 stores the same five types in the same order and hands them to PullToRefreshDefaults.b with
 * measuring arguments instead.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class b_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullToRefreshState a;
    public final boolean b;
    public final float c;
    public final float d;
    public final Shape e;

    public b_2(
        PullToRefreshState state,
        boolean refreshing,
        float threshold,
        float indicatorSize,
        Shape shape
    ) {
        this.a = state;
        this.b = refreshing;
        this.c = threshold;
        this.d = indicatorSize;
        this.e = shape;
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
        // The scope goes last, after the stored values. If it is not a GraphicsLayerScope, the
        // cast throws ClassCastException before e runs.
        return PullToRefreshDefaults.e(
            a,
            b,
            c,
            d,
            e,
            (GraphicsLayerScope) scope
        );
    }
}
