/*
 * Captures a string, a coroutine scope and a TooltipState, and on each invoke forwards them with
 * the SemanticsPropertyReceiver argument to BasicTooltipKt.d. This lets a semantics block reach
 * both the tooltip state and a scope in which the helper can start work.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipSemanticsBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TooltipState $state;
    public final String $text;
    /**
     * The scope is held for the lifetime of this block, so anything the helper launches in it is
     * tied to that scope, not to this object.
     */
    public final CoroutineScope $this_TooltipPopup;

    /**
     * The constructor order is text, scope, state, and the helper receives them in that same
     * order, before the receiver.
     */
    public TooltipSemanticsBlock(String $text, CoroutineScope $this_TooltipPopup, TooltipState $state) {
        this.$text = $text;
        this.$this_TooltipPopup = $this_TooltipPopup;
        this.$state = $state;
    }

    @Override
    public final Object invoke(Object it) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, it);
            if (result != null) {
                return result.objValue;
            }
        }
        // The interceptor check runs first, and only a null result leads to this cast and call.
        return BasicTooltipKt.d(this.$text, this.$this_TooltipPopup, this.$state, (SemanticsPropertyReceiver) it);
    }
}
