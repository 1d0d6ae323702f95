/*
 * Captures a String, a CoroutineScope and a BasicTooltipState. On invoke it passes them, with the
 * argument cast to SemanticsPropertyReceiver, to BasicTooltipKt.c and returns its result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.UnaryFunction;

public final class y_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Field order matches the call order: the string, then the scope, then the state.
     */
    public final String a;
    public final CoroutineScope b;
    public final BasicTooltipState c;

    public y_2(String label, CoroutineScope scope, BasicTooltipState state) {
        this.a = label;
        this.b = scope;
        this.c = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result from the static $ic hook is returned without making the call.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? BasicTooltipKt.c(this.a, this.b, this.c, (SemanticsPropertyReceiver) obj) : invokeL.objValue;
    }
}
