/*
 * Bundles the twelve arguments of a carousel call so it can be replayed through just a Composer
 * and an Integer. The arguments are state, preferred size, modifier, spacing, fling behavior,
 * scroll flag, minimum and maximum size, content padding, a content function and two ints. invoke
 * passes them in constructor order, then the composer and flags, to CarouselKt.b, unless the Titan
 * interceptor returns a result first.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;

public final class CarouselComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CarouselState state;
    /**
     * Sizes and spacing are primitive floats copied into the object, so they cannot change after
     * construction.
     */
    public final float preferredSize;
    public final Modifier modifier;
    public final float spacing;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean scrollEnabled;
    public final float minSize;
    public final float maxSize;
    public final PaddingValues contentPadding;
    /**
     * content is only stored and forwarded here, never invoked by this class.
     */
    public final FourArgFunction content;
    public final int changed;
    /**
     * Both ints are fixed per instance and are separate from the flags supplied on each invoke.
     */
    public final int defaults;

    public CarouselComposable(CarouselState state, float preferredSize, Modifier modifier, float spacing,
            TargetedFlingBehavior flingBehavior, boolean scrollEnabled, float minSize, float maxSize,
            PaddingValues contentPadding, FourArgFunction content, int changed, int defaults) {
        this.state = state;
        this.preferredSize = preferredSize;
        this.modifier = modifier;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
        this.scrollEnabled = scrollEnabled;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        // Taking one local copy of $ic keeps the null check and the intercepted call on the same
        // reference.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        // Non-Composer or non-Integer arguments throw ClassCastException here; the stored values
        // follow constructor order.
        return CarouselKt.b(state, preferredSize, modifier, spacing, flingBehavior, scrollEnabled, minSize, maxSize,
                contentPadding, content, changed, defaults, (Composer) composer, (Integer) changedFlags);
    }
}
