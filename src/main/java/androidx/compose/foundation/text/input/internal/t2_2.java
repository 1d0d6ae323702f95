/*
 * Binds a TextFieldDecoratorModifierNode so that a no-argument call forwards it to a static method
 * of that class and returns the result. A non-null result from the $ic hook is returned instead.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t2_2 implements z50.a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only input to the forwarded call, fixed at construction.
     */
    public final TextFieldDecoratorModifierNode a;

    public t2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.a = textFieldDecoratorModifierNode;
    }

    @Override // z50.a_2
    public final Object invoke() {
        Interceptable interceptable = $ic;
        // Only a non-null hook result short-circuits; a null one lets the forward run.
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return TextFieldDecoratorModifierNode.t(this.a);
    }
}
