/*
 * Captures everything a tooltip popup needs, including the position provider, the state, the
 * dismiss callback, the coroutine scope, the focusable switch, the mutable visibility holder, the
 * content and an int of flags. Each invoke passes them, together with the composer and changed
 * arguments, to BasicTooltipKt.b.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.window.PopupPositionProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipPopupComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction $content;
    /**
     * An int passed through unchanged after the content. This class does not read or split it.
     */
    public final int $flags;
    public final boolean $focusable;
    public final CoroutineScope $scope;
    public final NullaryFunction $onDismiss;
    public final PopupPositionProvider $positionProvider;
    public final TooltipState $state;
    /**
     * The mutable holder itself is shared with the helper, so any writes made through it are
     * visible to whoever else holds the same MutableState.
     */
    public final MutableState $visible;

    /**
     * The argument order here is the order the helper receives, so a new parameter must be added
     * in both places at the same position.
     */
    public TooltipPopupComposable(PopupPositionProvider $positionProvider, TooltipState $state, NullaryFunction $onDismiss, CoroutineScope $scope, boolean $focusable, MutableState $visible, BinaryFunction $content, int $flags) {
        this.$positionProvider = $positionProvider;
        this.$state = $state;
        this.$onDismiss = $onDismiss;
        this.$scope = $scope;
        this.$focusable = $focusable;
        this.$visible = $visible;
        this.$content = $content;
        this.$flags = $flags;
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
        // The composer and changed arguments come last. They are cast to Composer and Integer, and
        // a wrong type throws ClassCastException.
        return BasicTooltipKt.b(this.$positionProvider, this.$state, this.$onDismiss, this.$scope, this.$focusable, this.$visible, this.$content, this.$flags, (Composer) $composer, (Integer) $changed);
    }
}
