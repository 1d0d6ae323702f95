/*
 * Binds a delegable semantics receiver, an expansion state and an anchor into a no-argument
 * function. Its invoke passes them, in that order, to PaneExpansionDraggableModifierKt.d.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class PaneExpansionDraggableThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PaneExpansionAnchor anchor;
    public final PaneExpansionState expansionState;
    /**
     * This thunk fixes one receiver at construction and reuses it on every invoke, unlike the
     * semantics function, which receives its receiver per call.
     */
    public final DelegableSemanticsPropertyReceiver receiver;

    public PaneExpansionDraggableThunk(DelegableSemanticsPropertyReceiver delegableSemanticsPropertyReceiver, PaneExpansionState paneExpansionState, PaneExpansionAnchor paneExpansionAnchor) {
        this.receiver = delegableSemanticsPropertyReceiver;
        this.expansionState = paneExpansionState;
        this.anchor = paneExpansionAnchor;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A static hook, when present and answering non-null, replaces the forwarded call.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return PaneExpansionDraggableModifierKt.d(this.receiver, this.expansionState, this.anchor);
    }
}
