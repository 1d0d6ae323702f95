/*
 * Freezes the inputs of a horizontal lazy list call that also includes an OverscrollEffect, and
 * exposes them as a function of a composer and an Integer. Invoke lets the static Interceptable
 * hook answer first and returns its objValue when non-null. Otherwise the twelve captured values
 * are passed to LazyDslKt.f in the constructor's order, with the composer and Integer appended.
 * The object is immutable, so each invocation forwards the same references.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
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

public final class LazyRowWithOverscrollContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int changedFlags;
    public final int changedFlags1;
    public final UnaryFunction content;
    public final Modifier modifier;
    public final FlingBehavior flingBehavior;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final boolean reverseLayout;
    /**
     * Forwarded ninth, between userScrollEnabled and content, as in the vertical overscroll
     * wrapper.
     */
    public final OverscrollEffect overscrollEffect;
    public final PaddingValues contentPadding;
    public final boolean userScrollEnabled;
    public final LazyListState state;

    /**
     * The field declarations are in a different order from this parameter list. What matters is
     * the parameter order, which LazyDslKt.f receives positionally.
     */
    public LazyRowWithOverscrollContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Horizontal horizontal, Alignment.Vertical vertical, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, UnaryFunction unaryFunction, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontal;
        this.verticalAlignment = vertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = unaryFunction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // The local copy keeps one hook reference for the check and the call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null result means the hook declined; control then falls through to forwarding.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Fourteen arguments. The casts of composer and changed happen only here and throw
        // ClassCastException on a wrong type.
        return LazyDslKt.f(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
