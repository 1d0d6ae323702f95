/*
 * Captures the labels, anchor, coroutine scope and expansion state needed to configure semantics.
 * As a one-argument function, it passes them with the incoming SemanticsPropertyReceiver to
 * PaneExpansionDraggableModifierKt.a.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;
import kotlinx.coroutines.CoroutineScope;

public final class PaneExpansionDraggableSemanticsFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String accessibilityActionLabelCollapse;
    public final String accessibilityActionLabelExpand;
    public final PaneExpansionAnchor anchor;
    public final String contentDescription;
    public final CoroutineScope coroutineScope;
    public final PaneExpansionState expansionState;

    /**
     * Parameter order differs from both the field order and the forwarding order: str is the
     * content description, str2 the expand label and str3 the collapse label. Swapping them here
     * would hand the wrong string to each slot of the forwarded call.
     */
    public PaneExpansionDraggableSemanticsFunction(String str, String str2, PaneExpansionAnchor paneExpansionAnchor, String str3, CoroutineScope coroutineScope, PaneExpansionState paneExpansionState) {
        this.contentDescription = str;
        this.accessibilityActionLabelExpand = str2;
        this.anchor = paneExpansionAnchor;
        this.accessibilityActionLabelCollapse = str3;
        this.coroutineScope = coroutineScope;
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
        // The six captured values lead, in this exact order, and the receiver cast from the call
        // argument comes last. An argument that is not a SemanticsPropertyReceiver throws
        // ClassCastException.
        return PaneExpansionDraggableModifierKt.a(this.contentDescription, this.accessibilityActionLabelExpand, this.anchor, this.accessibilityActionLabelCollapse, this.coroutineScope, this.expansionState, (SemanticsPropertyReceiver) obj);
    }
}
