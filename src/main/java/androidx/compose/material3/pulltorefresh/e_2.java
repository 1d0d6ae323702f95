/*
 * Stores eleven values, including a TernaryFunction, and forwards them with the call's Composer
 * and Integer to PullToRefreshDefaults.a as a two-argument function. The TernaryFunction in field
 * i is only carried along: this class never invokes it, so when and whether it runs is decided by
 * a. If the static hook returns a non-null result, none of the stored values reach a.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class e_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullToRefreshDefaults a;
    public final PullToRefreshState b;
    public final boolean c;
    public final Modifier d;
    public final float e;
    public final Shape f;
    public final long g;
    public final float h;
    /**
     * Never called here; it is handed on as the ninth argument to PullToRefreshDefaults.a.
     */
    public final TernaryFunction i;
    public final int j;
    public final int k;

    public e_2(
        PullToRefreshDefaults defaults,
        PullToRefreshState state,
        boolean refreshing,
        Modifier modifier,
        float elevation,
        Shape shape,
        long containerColor,
        float offset,
        TernaryFunction contentBuilder,
        int mode,
        int level
    ) {
        this.a = defaults;
        this.b = state;
        this.c = refreshing;
        this.d = modifier;
        this.e = elevation;
        this.f = shape;
        this.g = containerColor;
        this.h = offset;
        this.i = contentBuilder;
        this.j = mode;
        this.k = level;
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
        // The eleven stored values go first in field order, then the two cast call arguments.
        // Because g is a long and e and h are floats, reordering fields or parameters can silently
        // swap values of the same type.
        return PullToRefreshDefaults.a(
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            i,
            j,
            k,
            (Composer) composer,
            (Integer) changed
        );
    }
}
