/*
 * Captures a string and, for each semantics pass, passes it with the receiver to
 * BasicTooltipKt$TooltipPopup$2.a, returning that call's result.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class TooltipPopupSemanticsBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and never changed, so every invoke forwards the same text.
     */
    public final String $text;

    public TooltipPopupSemanticsBlock(String $text) {
        this.$text = $text;
    }

    @Override
    public final Object invoke(Object $this$semantics) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$semantics);
            if (result != null) {
                return result.objValue;
            }
        }
        // Text comes first and the cast receiver second. An argument that is not a
        // SemanticsPropertyReceiver throws ClassCastException.
        return BasicTooltipKt$TooltipPopup$2.a(this.$text, (SemanticsPropertyReceiver) $this$semantics);
    }
}
