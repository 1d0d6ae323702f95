/*
 * Pairs a MutableInteractionSource with an Interaction. On invoke it hands both, plus the argument
 * cast to Throwable, to FocusableNode.a and returns its result.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class w0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Both references are fixed at construction, so each invoke uses the same source and
     * interaction.
     */
    public final MutableInteractionSource a;
    public final Interaction b;

    public w0_2(MutableInteractionSource interactionSource, Interaction interaction) {
        this.a = interactionSource;
        this.b = interaction;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Casting null succeeds, so a null argument reaches FocusableNode.a as null; the $ic hook
        // still runs first.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? FocusableNode.a(this.a, this.b, (Throwable) obj) : invokeL.objValue;
    }
}
