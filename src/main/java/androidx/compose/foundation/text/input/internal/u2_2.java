/*
 * Binds a TextFieldDecoratorModifierNode so that a no-argument call hands it to a static method of
 * that class and returns the result. A non-null result from the $ic hook is returned instead.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class u2_2 implements z50.a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction; the sole argument of the forwarded call.
     */
    public final TextFieldDecoratorModifierNode a;

    public u2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override // z50.a_2
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        // Reached when $ic is null or its result is null.
        return TextFieldDecoratorModifierNode.m(this.a);
    }
}
