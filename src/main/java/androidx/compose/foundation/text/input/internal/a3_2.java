/*
 * Binds a TextFieldDecoratorModifierNode into a one-argument function over DragAndDropEvent. On
 * each call, invoke passes the node and the event to the static TextFieldDecoratorModifierNode.e
 * and returns what it gives back.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class a3_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldDecoratorModifierNode $node;

    public a3_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.$node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object dragAndDropEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, dragAndDropEvent)) == null) ? TextFieldDecoratorModifierNode.e(this.$node, (DragAndDropEvent) dragAndDropEvent) : invokeL.objValue;
    }
}
