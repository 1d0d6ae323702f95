/*
 * Forwards a two-argument call to a static method of TextFieldDecoratorModifierNode with the
 * captured node first. The two arguments are cast to ClipEntry and ClipMetadata in that order, and
 * a non-null result from the $ic hook is returned instead.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x2_2 implements z50.p_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Node set once by the constructor and prepended to the two arguments.
     */
    public final TextFieldDecoratorModifierNode a;

    public x2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override // z50.p_2
    public final Object invoke(Object first, Object second) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, first, second);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // The first argument must be a ClipEntry and the second a ClipMetadata, otherwise
        // ClassCastException; nulls pass.
        return TextFieldDecoratorModifierNode.b(this.a, (ClipEntry) first, (ClipMetadata) second);
    }
}
