/*
 * Captures an Indication and an InteractionSource. On invoke it casts its three arguments to
 * Modifier, Composer and Integer, then returns IndicationKt.b of the two captured values followed
 * by those three.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d1_2 implements composablefunctions.TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both captured values come before the invoke arguments in the call, so this adapter fixes the
     * first two parameters of IndicationKt.b.
     */
    public final Indication a;
    public final InteractionSource b;

    public d1_2(Indication indication, InteractionSource interactionSource) {
        this.a = indication;
        this.b = interactionSource;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, modifier, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The casts run in order, modifier, then composer, then changed, and the first mismatch
        // throws ClassCastException.
        return IndicationKt.b(a, b, (Modifier) modifier, (Composer) composer, (Integer) changed);
    }
}
