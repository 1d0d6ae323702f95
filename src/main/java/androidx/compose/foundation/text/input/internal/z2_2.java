/*
 * Captures a focus flag and a TextFieldDecoratorModifierNode as a one-argument function. Its input
 * is cast to FillableData and passed, after both captured values, to
 * TextFieldDecoratorModifierNode.x.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z2_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final TextFieldDecoratorModifierNode b;

    public final boolean a;

    /**
     * Parameters arrive flag first and node second, and invoke keeps that order.
     */
    public z2_2(boolean focused, TextFieldDecoratorModifierNode decoratorNode) {
        this.a = focused;
        this.b = decoratorNode;
    }

    @Override
    public final Object invoke(Object fillableData) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, fillableData);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not a FillableData fails the cast with ClassCastException before x
        // runs.
        return TextFieldDecoratorModifierNode.x(a, b, (FillableData)fillableData);
    }
}
