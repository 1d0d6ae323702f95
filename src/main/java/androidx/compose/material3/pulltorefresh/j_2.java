/*
 * Stores a FloatProducer, a State, a long and a Path, and hands all four with the call's argument,
 * cast to DrawScope, to PullToRefreshKt.f. The State and the producer are passed as objects, not
 * read here, so f sees their values at call time. The Path reference is stored as given, and this
 * class never replaces it.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class j_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FloatProducer a;
    public final State b;
    public final long c;
    public final Path d;

    public j_2(
        FloatProducer offsetProducer,
        State indicatorState,
        long color,
        Path arrowPath
    ) {
        // The four constructor parameters are stored in the same order f expects them, so field
        // order must match f's parameter order.
        this.a = offsetProducer;
        this.b = indicatorState;
        this.c = color;
        this.d = arrowPath;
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
        // The DrawScope cast is evaluated last, after the four stored values are loaded, and
        // throws ClassCastException for any other non-null type.
        return PullToRefreshKt.f(
            a,
            b,
            c,
            d,
            (DrawScope) scope
        );
    }
}
