/*
 * Wraps a semantics step as a one-argument function. Invoke casts its argument to
 * SemanticsPropertyReceiver and returns whatever AccessibilityUtilKt.a returns for it.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AccessibilityRoleSemantics implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object $this$semantics) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$semantics);
            // Only a non-null InterceptResult stops the call here, and its objValue becomes the
            // return value.
            if (result != null) {
                return result.objValue;
            }
        }
        return AccessibilityUtilKt.a((SemanticsPropertyReceiver) $this$semantics);
    }
}
