/*
 * Forwards a one-argument call to a static method of CoreTextFieldSemanticsModifierNode. It passes
 * two objects captured at construction, the node and a SemanticsPropertyReceiver, followed by the
 * argument cast to AnnotatedString; the $ic hook may answer first.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class u_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Node passed first on every call.
     */
    public final CoreTextFieldSemanticsModifierNode a;
    /**
     * Receiver passed second, after the node and before the call's argument.
     */
    public final SemanticsPropertyReceiver b;

    public u_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, SemanticsPropertyReceiver semanticsPropertyReceiver) {
        this.a = coreTextFieldSemanticsModifierNode;
        this.b = semanticsPropertyReceiver;
    }

    @Override // z50.l_2
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // Argument order is node, receiver, text; a non-AnnotatedString argument throws
        // ClassCastException.
        return CoreTextFieldSemanticsModifierNode.b(this.a, this.b, (AnnotatedString) obj);
    }
}
