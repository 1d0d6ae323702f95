/*
 * Forwards a one-argument call to a static method of TextFieldDecoratorModifierNode. It passes the
 * captured node and the argument cast to Boolean, and a non-null result from the $ic hook is
 * returned instead.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class v2_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Node set once by the constructor and passed first on every call.
     */
    public final TextFieldDecoratorModifierNode a;

    public v2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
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
        // A non-Boolean argument throws ClassCastException; null passes the cast.
        return TextFieldDecoratorModifierNode.u(this.a, (Boolean) obj);
    }
}
