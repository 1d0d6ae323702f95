/*
 * Stores nine values at construction. When invoked as a two-argument function, it passes those
 * nine values, in field order, to PullToRefreshDefaults.f, followed by the call's Composer and
 * Integer arguments, and returns that method's result unchanged. The static $ic hook is checked on
 * each call before any forwarding. So a non-null result from it replaces the forwarded call
 * completely, and the stored values are then never read.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class a_2 implements BinaryFunction {
    /**
     * Static, so one hook is shared by all instances of this class; while it is null, invoke goes
     * straight to the forwarding call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullToRefreshDefaults a;
    public final PullToRefreshState b;
    public final boolean c;
    public final Modifier d;
    public final long e;
    public final long f;
    public final float g;
    public final int h;
    public final int i;

    public a_2(
        PullToRefreshDefaults defaults,
        PullToRefreshState state,
        boolean refreshing,
        Modifier modifier,
        long containerColor,
        long indicatorColor,
        float offset,
        int mode,
        int level
    ) {
        this.a = defaults;
        this.b = state;
        this.c = refreshing;
        this.d = modifier;
        this.e = containerColor;
        this.f = indicatorColor;
        this.g = offset;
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
        // Both casts run before the target method is entered. A composer that is not a Composer,
        // or a changed value that is not an Integer, throws ClassCastException here, while null
        // passes both casts unchanged.
        return PullToRefreshDefaults.f(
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
