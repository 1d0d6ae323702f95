/*
 * Captures every argument of one LazyGridKt.a call so it can be replayed later from just a
 * composer and change flags. The constructor stores fifteen values in order, and invoke passes
 * them back in the same order followed by the composer and the Integer flags, so a parameter added
 * or reordered there must be matched in both the fields and the delegate call. The static
 * interceptor may return a result first.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class s_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier a;
    public final LazyGridState b;
    public final LazyGridSlotsProvider c;
    public final PaddingValues d;
    public final boolean e;
    public final boolean f;
    public final FlingBehavior g;
    public final boolean h;
    public final OverscrollEffect i;
    public final Arrangement.Vertical j;
    public final Arrangement.Horizontal k;
    public final composablefunctions.UnaryFunction l;
    /**
     * The three trailing ints m, n and o are passed after the content function exactly as stored;
     * the constructor names them changed, changed1 and defaults.
     */
    public final int m;
    public final int n;
    public final int o;

    @Override
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // Only the composer and the flags come from the caller; the casts throw ClassCastException
        // on other types.
        return LazyGridKt.a(a, b, c, d, e, f, g, h, i, j, k, l, m, n, this.o, (Composer) composer, (Integer) changed);
    }

    public s_2(Modifier modifier, LazyGridState lazyGridState, LazyGridSlotsProvider lazyGridSlotsProvider, PaddingValues paddingValues, boolean reverseLayout, boolean vertical, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, final Arrangement.Vertical verticalArrangement, final Arrangement.Horizontal horizontalArrangement, composablefunctions.UnaryFunction unaryFunction, int changed, int changed1, int defaults) {
        this.a = modifier;
        this.b = lazyGridState;
        this.c = lazyGridSlotsProvider;
        this.d = paddingValues;
        this.e = reverseLayout;
        this.f = vertical;
        this.g = flingBehavior;
        this.h = userScrollEnabled;
        this.i = overscrollEffect;
        this.j = verticalArrangement;
        this.k = horizontalArrangement;
        this.l = unaryFunction;
        this.m = changed;
        this.n = changed1;
        this.o = defaults;
    }
}
