/*
 * Stores the arguments of one grid call that includes an OverscrollEffect, so the call can be
 * replayed as a (Composer, Integer) function. invoke casts the composer and flags and forwards the
 * fourteen stored values to LazyGridDslKt.c, followed by those two. The fields are final and
 * written once in the constructor, so each replay uses the same configuration. The two
 * arrangements come in the reverse order of HorizontalGridWithOverscroll.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VerticalGridWithOverscroll implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GridCells columns;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    /**
     * Placed between userScrollEnabled and content both in storage and in the delegate call; keep
     * that position when editing either list.
     */
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * Three opaque ints forwarded in the order changed, changed1, changed2; this class never reads
     * them.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * The constructor only assigns fields, so null values are not checked here and reach
     * LazyGridDslKt.c unchanged.
     */
    public VerticalGridWithOverscroll(GridCells columns, Modifier modifier, LazyGridState state,
                                      PaddingValues contentPadding, boolean reverseLayout,
                                      Arrangement.Vertical verticalArrangement,
                                      Arrangement.Horizontal horizontalArrangement,
                                      FlingBehavior flingBehavior, boolean userScrollEnabled,
                                      OverscrollEffect overscrollEffect, Function1 content,
                                      int changed, int changed1, int changed2) {
        this.columns = columns;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The raw composer and flags objects reach the interceptor before any cast is applied.
            InterceptResult result = interceptable.invokeLL(1048576, this, arg1, arg2);
            if (result != null) {
                return result.objValue;
            }
        }
        // A wrong type throws ClassCastException here, so LazyGridDslKt.c is never reached with a
        // non-Composer.
        Composer composer = (Composer) arg1;
        Integer flags = (Integer) arg2;
        // Argument order: the stored values in field order, then the composer, then the boxed
        // flags.
        return LazyGridDslKt.c(columns, modifier, state, contentPadding, reverseLayout,
                verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled,
                overscrollEffect, content, changed, changed1, changed2, composer, flags);
    }
}
