/*
 * Captures a coroutine scope, a pane expansion state and an anchor so that a later no-argument
 * call can pass all three to PaneExpansionDraggableModifierKt.b. The thunk itself reads no state
 * and launches nothing.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import kotlinx.coroutines.CoroutineScope;

public final class PaneExpansionDraggableScopeThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fields are final and set once, so each invoke forwards the same three references in a fixed
     * order: scope, state, anchor.
     */
    public final PaneExpansionAnchor anchor;
    public final CoroutineScope coroutineScope;
    public final PaneExpansionState expansionState;

    public PaneExpansionDraggableScopeThunk(CoroutineScope coroutineScope, PaneExpansionState paneExpansionState, PaneExpansionAnchor paneExpansionAnchor) {
        this.coroutineScope = coroutineScope;
        this.expansionState = paneExpansionState;
        this.anchor = paneExpansionAnchor;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return PaneExpansionDraggableModifierKt.b(this.coroutineScope, this.expansionState, this.anchor);
    }
}
