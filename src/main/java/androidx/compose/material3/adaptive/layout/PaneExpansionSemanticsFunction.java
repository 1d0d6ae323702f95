/*
 * Holds one PaneExpansionState and, as a one-argument function, pairs it with the
 * DelegableSemanticsPropertyReceiver given at call time. It then delegates both to
 * PaneExpansionDraggableModifierKt.e.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneExpansionSemanticsFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Shared by reference across calls, so every invoke hands the same state object to the
     * delegate.
     */
    public final PaneExpansionState expansionState;

    public PaneExpansionSemanticsFunction(PaneExpansionState paneExpansionState) {
        this.expansionState = paneExpansionState;
    }

    @Override
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The state goes first and the cast receiver second.
        return PaneExpansionDraggableModifierKt.e(this.expansionState, (DelegableSemanticsPropertyReceiver) obj);
    }
}
