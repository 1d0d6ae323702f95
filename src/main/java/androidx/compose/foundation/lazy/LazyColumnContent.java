/*
 * Captures the inputs of one lazy list call: a modifier, a list state, padding, a scroll flag, a
 * vertical arrangement, a horizontal alignment, a fling behavior, a content function and two int
 * words. It replays them later as a two-argument function of a composer and an Integer. Each
 * invoke first lets the static Interceptable hook supply the result. Only when the hook is absent
 * or returns null are the captured values forwarded, in a fixed order, to LazyDslKt.d. All fields
 * are final, so repeated invocations always forward the same captured references.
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

public final class LazyColumnContent implements BinaryFunction {
    /**
     * Shared by every instance of the class; while it is null, invoke goes straight to the
     * forwarding call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both int words are stored untouched and become the ninth and tenth arguments of LazyDslKt.d,
     * just before the composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final UnaryFunction content;
    public final Alignment.Horizontal horizontalAlignment;
    public final FlingBehavior flingBehavior;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final boolean userScrollEnabled;
    public final LazyListState state;

    public LazyColumnContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean userScrollEnabled, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, FlingBehavior flingBehavior, UnaryFunction unaryFunction, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.userScrollEnabled = userScrollEnabled;
        this.verticalArrangement = vertical;
        this.horizontalAlignment = horizontal;
        this.flingBehavior = flingBehavior;
        this.content = unaryFunction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Reads the static hook once into a local, so the null check and the call use the same
        // reference even if the field is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            // A null InterceptResult means the hook declined and control falls through. A non-null
            // one short-circuits with its objValue, which may itself be null.
            if (result != null) {
                return result.objValue;
            }
        }
        // The call throws ClassCastException unless the caller passes a Composer and an Integer
        // (or nulls). The Integer stays boxed and follows all captured values.
        return LazyDslKt.d(this.modifier, this.state, this.contentPadding, this.userScrollEnabled, this.verticalArrangement, this.horizontalAlignment, this.flingBehavior, this.content, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
