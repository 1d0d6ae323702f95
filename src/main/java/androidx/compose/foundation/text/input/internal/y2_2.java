/*
 * Forwards a one-argument call to a static method of TextFieldDecoratorModifierNode. It passes the
 * captured node and the argument cast to DragAndDropEvent, and the $ic hook may answer first with
 * a non-null result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y2_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Node supplied by the constructor and passed first on every call.
     */
    public final TextFieldDecoratorModifierNode a;

    public y2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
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
        // A non-DragAndDropEvent argument throws ClassCastException; null passes the cast.
        return TextFieldDecoratorModifierNode.v(this.a, (DragAndDropEvent) obj);
    }
}
