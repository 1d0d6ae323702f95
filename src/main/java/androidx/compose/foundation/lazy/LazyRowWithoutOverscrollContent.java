/*
 * Holds the inputs of a horizontal lazy list call with no scroll-enabled flag and no overscroll
 * effect, and replays them as a function of a composer and an Integer. The static Interceptable
 * hook is consulted first, and a non-null result returns its objValue. Otherwise the ten captured
 * values go to LazyDslKt.a in constructor order, followed by the cast composer and Integer. With
 * only final fields, every call forwards the same inputs.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class LazyRowWithoutOverscrollContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int changedFlags;
    public final int changedFlags1;
    public final UnaryFunction content;
    public final Modifier modifier;
    public final FlingBehavior flingBehavior;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Vertical verticalAlignment;
    /**
     * The only boolean captured here; it is forwarded fourth.
     */
    public final boolean reverseLayout;
    public final PaddingValues contentPadding;
    public final LazyListState state;

    /**
     * Unlike the other row wrappers, there is no userScrollEnabled parameter, so content directly
     * follows flingBehavior in both this list and the forwarded call.
     */
    public LazyRowWithoutOverscrollContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Horizontal horizontal, Alignment.Vertical vertical, FlingBehavior flingBehavior, UnaryFunction unaryFunction, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontal;
        this.verticalAlignment = vertical;
        this.flingBehavior = flingBehavior;
        this.content = unaryFunction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Reading the static field once avoids a race between the null check and invokeLL.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hook receives the raw composer and changed values before they are cast.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Twelve arguments in total. A non-Composer or non-Integer value in the last two throws
        // ClassCastException before LazyDslKt.a runs.
        return LazyDslKt.a(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalAlignment, this.flingBehavior, this.content, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
