/*
 * Captures a MutableInteractionSource and a PressInteraction.Cancel. On invoke it passes both,
 * plus its single argument cast to Throwable, to AbstractClickableNode.c and returns that result.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableInteractionSource a;
    /**
     * Stored as given, so the same Cancel instance is forwarded on every invoke of this object.
     */
    public final PressInteraction.Cancel b;

    public b_2(MutableInteractionSource mutableInteractionSource, PressInteraction.Cancel cancel) {
        this.a = mutableInteractionSource;
        this.b = cancel;
    }

    @Override
    public final Object invoke(Object cause) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, cause);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to Throwable: null is forwarded as a null Throwable, while a
        // non-Throwable value throws ClassCastException.
        return AbstractClickableNode.c(a, b, (Throwable) cause);
    }
}
