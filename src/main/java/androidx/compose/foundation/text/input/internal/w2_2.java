/*
 * Binds a TextFieldDecoratorModifierNode so that a no-argument call forwards it to a static method
 * of that class and returns the result, unless the $ic hook returns a non-null result.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class w2_2 implements z50.a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set by the constructor; the only input to the forward.
     */
    public final TextFieldDecoratorModifierNode a;

    public w2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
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
        return TextFieldDecoratorModifierNode.i(this.a);
    }
}
