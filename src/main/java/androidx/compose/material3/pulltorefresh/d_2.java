/*
 * Stores the same five values as b_2 in the same order. As a three-argument function it forwards
 * them to PullToRefreshDefaults.b, followed by its arguments cast to MeasureScope, Measurable and
 * Constraints. The hook is consulted first and receives all three raw arguments, so it can answer
 * without any cast taking place.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class d_2 implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullToRefreshState a;
    public final boolean b;
    public final float c;
    public final float d;
    public final Shape e;

    public d_2(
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
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        InterceptResult invokeLLL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeLLL =
                $ic.invokeLLL(1048576, this, scope, measurable, constraints)) !=
            null
        ) {
            return invokeLLL.objValue;
        }
        // The three casts run left to right in argument order, so the first mismatched type is the
        // one that throws ClassCastException. Argument order here must match the order b declares,
        // or the call will not compile.
        return PullToRefreshDefaults.b(
            a,
            b,
            c,
            d,
            e,
            (MeasureScope) scope,
            (Measurable) measurable,
            (Constraints) constraints
        );
    }
}
