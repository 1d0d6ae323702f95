/*
 * Bundles every input of a tooltip layout into one two-argument composable function. The position
 * provider, the content and tooltip lambdas, the state, the modifier, the dismiss callback, three
 * boolean switches and a width range are captured once. Each invoke replays them, with the
 * composer and changed arguments, into BasicTooltipKt.f.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class TooltipLayoutComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction $content;
    /**
     * The three booleans are kept separately and passed in the order enabled, focusable,
     * interactive. Swapping any two changes behavior with no compile error.
     */
    public final boolean $enabled;
    public final boolean $focusable;
    public final boolean $interactive;
    public final Modifier $modifier;
    public final NullaryFunction $onDismiss;
    public final PopupPositionProvider $positionProvider;
    public final TooltipState $state;
    public final BinaryFunction $tooltip;
    /**
     * Minimum and maximum widths are stored as given. No check here ensures that the minimum does
     * not exceed the maximum.
     */
    public final int $tooltipMinWidth;
    public final int $tooltipMaxWidth;

    /**
     * The parameter order differs from the field declaration order. Callers pass the position
     * provider first, then the content, the state and the modifier, then the dismiss callback,
     * then the three flags, then the tooltip, and finally the minimum width before the maximum
     * width.
     */
    public TooltipLayoutComposable(PopupPositionProvider $positionProvider, BinaryFunction $content, TooltipState $state, Modifier $modifier, NullaryFunction $onDismiss, boolean $enabled, boolean $focusable, boolean $interactive, BinaryFunction $tooltip, int $tooltipMinWidth, int $tooltipMaxWidth) {
        this.$positionProvider = $positionProvider;
        this.$content = $content;
        this.$state = $state;
        this.$modifier = $modifier;
        this.$onDismiss = $onDismiss;
        this.$enabled = $enabled;
        this.$focusable = $focusable;
        this.$interactive = $interactive;
        this.$tooltip = $tooltip;
        this.$tooltipMinWidth = $tooltipMinWidth;
        this.$tooltipMaxWidth = $tooltipMaxWidth;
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
        // The helper receives the fields in constructor order, followed by the composer cast to
        // Composer and the changed value cast to Integer. A non-Integer changed throws
        // ClassCastException.
        return BasicTooltipKt.f(this.$positionProvider, this.$content, this.$state, this.$modifier, this.$onDismiss, this.$enabled, this.$focusable, this.$interactive, this.$tooltip, this.$tooltipMinWidth, this.$tooltipMaxWidth, (Composer) $composer, (Integer) $changed);
    }
}
