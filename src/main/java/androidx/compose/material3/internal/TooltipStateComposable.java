/*
 * Bundles the inputs of a tooltip-state composable into a two-argument function. The persistence
 * switch, the state, a mutable visibility holder, the enabled flag, the modifier, the content and
 * two int flag words are captured once and passed, with the composer and changed arguments, to
 * BasicTooltipKt.h on each invoke.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class TooltipStateComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction $content;
    public final boolean $enabled;
    /**
     * The two int words are kept apart and passed in order, with the first before the second. This
     * class never reads or combines them.
     */
    public final int $flags1;
    public final int $flags2;
    public final boolean $isPersistent;
    public final Modifier $modifier;
    public final TooltipState $state;
    /**
     * The shared MutableState is forwarded itself, so writes made through it by the helper or by
     * others affect every holder of the same instance.
     */
    public final MutableState $visibility;

    /**
     * Persistence comes first and the enabled flag fourth. Both are booleans, so swapping them
     * compiles silently but changes behavior.
     */
    public TooltipStateComposable(boolean $isPersistent, TooltipState $state, MutableState $visibility, boolean $enabled, Modifier $modifier, BinaryFunction $content, int $flags1, int $flags2) {
        this.$isPersistent = $isPersistent;
        this.$state = $state;
        this.$visibility = $visibility;
        this.$enabled = $enabled;
        this.$modifier = $modifier;
        this.$content = $content;
        this.$flags1 = $flags1;
        this.$flags2 = $flags2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, $composer, $changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The fields go in constructor order, then the composer cast to Composer and the changed
        // value cast to Integer. A mismatched type throws ClassCastException.
        return BasicTooltipKt.h(this.$isPersistent, this.$state, this.$visibility, this.$enabled, this.$modifier, this.$content, this.$flags1, this.$flags2, (Composer) $composer, (Integer) $changed);
    }
}
