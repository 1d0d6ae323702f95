/*
 * Forwards a one-argument call to a static method of CoreTextFieldSemanticsModifierNode. The call
 * passes the captured node and the argument cast to AnnotatedString, and a non-null result from
 * the $ic hook replaces the forward.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Node supplied by the constructor, reused as the first argument on every call.
     */
    public final CoreTextFieldSemanticsModifierNode a;

    public t_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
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
        // A non-AnnotatedString argument throws ClassCastException here; null is passed on as
        // null.
        return CoreTextFieldSemanticsModifierNode.d(this.a, (AnnotatedString) obj);
    }
}
