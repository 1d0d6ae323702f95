/*
 * Stores every argument of one grid call so that it can be replayed later as a (Composer, Integer)
 * function, the shape Compose uses for composable lambdas. invoke casts its two arguments and
 * forwards the twelve stored values, followed by the composer and flags, to LazyGridDslKt.d in the
 * order they were stored. Every field is final and set once, so each replay sees the same
 * configuration, content and change masks.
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

public final class HorizontalGridComposable implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GridCells columns;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    /**
     * Copied into the call as given; this class never reads or changes it.
     */
    public final boolean reverseLayout;
    /**
     * Horizontal comes before vertical here and in the delegate call, which is the reverse of
     * VerticalGridComposable. The two types differ, so a mismatched order fails to compile rather
     * than swapping values silently.
     */
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * changed and changed1 are opaque ints to this class: they are stored and forwarded unchanged
     * and never inspected.
     */
    public final int changed;
    public final int changed1;

    /**
     * The parameters arrive in the same order as the delegate call uses them, which makes it easy
     * to check the two lists against each other when adding a parameter.
     */
    public HorizontalGridComposable(GridCells columns, Modifier modifier, LazyGridState state,
                                    PaddingValues contentPadding, boolean reverseLayout,
                                    Arrangement.Horizontal horizontalArrangement,
                                    Arrangement.Vertical verticalArrangement,
                                    FlingBehavior flingBehavior, boolean userScrollEnabled,
                                    Function1 content, int changed, int changed1) {
        this.columns = columns;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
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
            // invokeLL receives both raw arguments before any cast, so an interceptor sees them
            // even if they have the wrong type.
            InterceptResult result = interceptable.invokeLL(1048576, this, arg1, arg2);
            if (result != null) {
                return result.objValue;
            }
        }
        // A first argument that is not a Composer throws ClassCastException here, before
        // LazyGridDslKt.d runs.
        Composer composer = (Composer) arg1;
        // flags stays boxed and is forwarded as an Integer, so no unboxing happens in this method.
        Integer flags = (Integer) arg2;
        return LazyGridDslKt.d(columns, modifier, state, contentPadding, reverseLayout,
                horizontalArrangement, verticalArrangement, flingBehavior, userScrollEnabled,
                content, changed, changed1, composer, flags);
    }
}
