/*
 * Freezes the inputs of a vertical lazy list call, including an OverscrollEffect and a
 * reverseLayout flag, and exposes them as a function of a composer and an Integer. Invoke checks
 * the shared static Interceptable hook first and returns its objValue when the hook gives a
 * non-null result. Otherwise all twelve captured values go to LazyDslKt.b in the constructor's
 * order, followed by the composer and the Integer. The object holds no mutable state, so one
 * instance can be invoked any number of times with identical captured inputs.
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

public final class LazyColumnWithOverscrollContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int changedFlags;
    public final int changedFlags1;
    public final UnaryFunction content;
    public final Alignment.Horizontal horizontalAlignment;
    public final FlingBehavior flingBehavior;
    public final Modifier modifier;
    public final boolean reverseLayout;
    /**
     * Passed as the ninth argument, between userScrollEnabled and content.
     */
    public final OverscrollEffect overscrollEffect;
    public final PaddingValues contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final boolean userScrollEnabled;
    public final LazyListState state;

    /**
     * The argument order is significant. The values are forwarded positionally to LazyDslKt.b, and
     * the two booleans (fourth and eighth) and the two ints (last) each share a type, so a
     * transposition would not be caught at compile time.
     */
    public LazyColumnWithOverscrollContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, UnaryFunction unaryFunction, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = vertical;
        this.horizontalAlignment = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = unaryFunction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // The hook is read once so a concurrent reassignment cannot split the null check from the
        // call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Passes this and both raw arguments; a null result means the hook declines and the
            // normal forwarding follows.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Fourteen arguments in total. The composer and changed are cast only here, so a wrong
        // type surfaces as ClassCastException at this line.
        return LazyDslKt.b(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.verticalArrangement, this.horizontalAlignment, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags1, (Composer) composer, (Integer) changed);
    }
}
