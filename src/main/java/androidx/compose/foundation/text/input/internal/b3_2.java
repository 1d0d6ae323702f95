/*
 * Binds a TextFieldDecoratorModifierNode into a function over Offset. Each call forwards the node
 * and the offset to TextFieldDecoratorModifierNode.g and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class b3_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldDecoratorModifierNode $node;

    public b3_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.$node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object offset) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, offset)) == null) ? TextFieldDecoratorModifierNode.g(this.$node, (Offset) offset) : invokeL.objValue;
    }
}
