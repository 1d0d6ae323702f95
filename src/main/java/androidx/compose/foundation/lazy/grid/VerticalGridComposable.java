/*
 * Stores every argument of one grid call so that it can be replayed later as a (Composer, Integer)
 * function. invoke casts its two arguments and forwards the twelve stored values, then the
 * composer and flags, to LazyGridDslKt.b in stored order. All fields are final and set once, so
 * each replay sees the same configuration, content and change masks. It is the counterpart of
 * HorizontalGridComposable with the two arrangements in the opposite order.
 */
package androidx.compose.foundation.lazy.grid;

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

public final class VerticalGridComposable implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GridCells columns;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    /**
     * Vertical comes before horizontal here and in the delegate call. The types differ, so
     * swapping them fails to compile instead of misrouting values.
     */
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * changed and changed1 are carried through unchanged and never inspected by this class.
     */
    public final int changed;
    public final int changed1;

    /**
     * The parameter order mirrors the delegate call, which lets the two lists be checked against
     * each other when a parameter is added.
     */
    public VerticalGridComposable(GridCells columns, Modifier modifier, LazyGridState state,
                                  PaddingValues contentPadding, boolean reverseLayout,
                                  Arrangement.Vertical verticalArrangement,
                                  Arrangement.Horizontal horizontalArrangement,
                                  FlingBehavior flingBehavior, boolean userScrollEnabled,
                                  Function1 content, int changed, int changed1) {
        this.columns = columns;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor receives the raw objects before any cast is applied.
            InterceptResult result = interceptable.invokeLL(1048576, this, arg1, arg2);
            if (result != null) {
                return result.objValue;
            }
        }
        // A first argument that is not a Composer throws ClassCastException here, before
        // LazyGridDslKt.b runs.
        Composer composer = (Composer) arg1;
        // flags is forwarded boxed, so this method does no unboxing.
        Integer flags = (Integer) arg2;
        return LazyGridDslKt.b(columns, modifier, state, contentPadding, reverseLayout,
                verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled,
                content, changed, changed1, composer, flags);
    }
}
