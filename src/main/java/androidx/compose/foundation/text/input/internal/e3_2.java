/*
 * Binds a TextFieldDecoratorModifierNode into a function over KeyCommand. Each call forwards the
 * node and the command to TextFieldDecoratorModifierNode.A and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class e3_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldDecoratorModifierNode $node;

    public e3_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.$node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object keyCommand) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, keyCommand)) == null) ? TextFieldDecoratorModifierNode.A(this.$node, (KeyCommand) keyCommand) : invokeL.objValue;
    }
}
