/*
 * Records the inputs of a horizontal lazy list call: horizontal arrangement, vertical alignment,
 * reverseLayout and scroll flags, padding, fling behavior, content and two int words. It replays
 * them as a function of a composer and an Integer. Invoke checks the shared static Interceptable
 * hook and returns its objValue when the hook yields a non-null result. Otherwise the eleven
 * captured values go to LazyDslKt.c in constructor order, followed by the cast composer and
 * Integer.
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

public final class LazyRowContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int changedFlags;
    public final int changedFlags1;
    public final UnaryFunction content;
    public final Modifier modifier;
    /**
     * Horizontal arrangement and vertical alignment change places relative to the column wrappers,
     * matching a list laid out along the horizontal axis.
     */
    public final Arrangement.Horizontal horizontalArrangement;
    public final boolean reverseLayout;
    public final PaddingValues contentPadding;
    public final Alignment.Vertical verticalAlignment;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final LazyListState state;

    /**
     * The forwarding is positional. The booleans (fourth, eighth) and the ints (last two) are
     * same-typed pairs whose order the compiler cannot check.
     */
    public LazyRowContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Horizontal horizontal, Alignment.Vertical vertical, FlingBehavior flingBehavior, boolean userScrollEnabled, UnaryFunction unaryFunction, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontal;
        this.verticalAlignment = vertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = unaryFunction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // The hook is read once, so the null check and the call use the same reference.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Both raw arguments go to the hook before any cast, so a wrong-typed composer is only
            // rejected if the hook declines.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Thirteen arguments; the Integer stays boxed.
        return LazyDslKt.c(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.content, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
