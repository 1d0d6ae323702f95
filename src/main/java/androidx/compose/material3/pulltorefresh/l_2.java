/*
 * Stores nine values, including a NullaryFunction and two TernaryFunctions. When invoked as a
 * two-argument function it passes them, in field order, with the call's Composer and Integer to
 * PullToRefreshKt.a. The three stored functions are not invoked here; a receives them as objects
 * and decides whether and when each runs. The two TernaryFunction fields share one type, so
 * swapping them in the constructor or in the forwarding call still compiles but changes which
 * function a receives in each position.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class l_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean a;
    public final NullaryFunction b;
    public final Modifier c;
    public final PullToRefreshState d;
    public final Alignment e;
    /**
     * Field f goes sixth and g seventh in the call to a. Keep that order in step with the
     * constructor's parameter order.
     */
    public final TernaryFunction f;
    public final TernaryFunction g;
    public final int h;
    public final int i;

    public l_2(
        boolean refreshing,
        NullaryFunction contentBuilder,
        Modifier modifier,
        PullToRefreshState state,
        Alignment alignment,
        TernaryFunction indicatorBuilder,
        TernaryFunction containerBuilder,
        int mode,
        int level
    ) {
        this.a = refreshing;
        this.b = contentBuilder;
        this.c = modifier;
        this.d = state;
        this.e = alignment;
        this.f = indicatorBuilder;
        this.g = containerBuilder;
        this.h = mode;
        this.i = level;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeLL =
                $ic.invokeLL(1048576, this, composer, changed)) !=
            null
        ) {
            return invokeLL.objValue;
        }
        // The nine stored values come first, then the cast Composer and Integer. A wrong argument
        // type throws ClassCastException before a is entered.
        return PullToRefreshKt.a(
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            i,
            (Composer) composer,
            (Integer) changed
        );
    }
}
