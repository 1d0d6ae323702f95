/*
 * Wraps a semantics step as a one-argument function. Invoke casts its argument to
 * SemanticsPropertyReceiver and forwards it to AccessibilityUtilKt.c, with the usual interceptor
 * check first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AccessibilitySemanticsBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object $this$semantics) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$semantics);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument of any other type makes this cast throw ClassCastException before
        // AccessibilityUtilKt.c runs.
        return AccessibilityUtilKt.c((SemanticsPropertyReceiver) $this$semantics);
    }
}
