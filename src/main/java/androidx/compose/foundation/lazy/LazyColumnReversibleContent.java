/*
 * Holds the inputs of a vertical lazy list call that also carries a reverseLayout flag, and
 * replays them as a two-argument function of a composer and an Integer. On invoke, the static
 * Interceptable hook is consulted first; a non-null result ends the call with its objValue.
 * Otherwise the captured values go to LazyDslKt.e in the same order the constructor takes them,
 * followed by the cast composer and Integer. Nothing is computed here; the class only fixes the
 * argument list for a later call.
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

public final class LazyColumnReversibleContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int changedFlags;
    public final int changedFlags1;
    public final UnaryFunction content;
    public final Alignment.Horizontal horizontalAlignment;
    public final FlingBehavior flingBehavior;
    public final Modifier modifier;
    /**
     * Fourth argument of LazyDslKt.e; kept separate from userScrollEnabled, which is eighth.
     */
    public final boolean reverseLayout;
    public final PaddingValues contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final boolean userScrollEnabled;
    public final LazyListState state;

    /**
     * The parameter order matches the order later passed to LazyDslKt.e. The two boolean
     * parameters share a type, so swapping them at a call site would compile and silently exchange
     * their meanings.
     */
    public LazyColumnReversibleContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, UnaryFunction unaryFunction, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = vertical;
        this.horizontalAlignment = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = unaryFunction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // The local copy keeps the null check and the invokeLL call on one hook reference.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The composer and changed values are handed to the hook uncast, exactly as the caller
            // supplied them.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Thirteen arguments: eleven captured values, then the composer and the Integer. A wrong
        // runtime type in either of the last two throws ClassCastException before LazyDslKt.e
        // runs.
        return LazyDslKt.e(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.verticalArrangement, this.horizontalAlignment, this.flingBehavior, this.userScrollEnabled, this.content, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
