/*
 * Wraps a semantics step as a one-argument function. Invoke casts its single argument to
 * SemanticsPropertyReceiver and returns the result of ChildParentSemanticsKt.a.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ChildParentSemanticsBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object $this$null) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$null);
            if (result != null) {
                return result.objValue;
            }
        }
        // A receiver of the wrong type fails here with ClassCastException rather than inside the
        // helper.
        return ChildParentSemanticsKt.a((SemanticsPropertyReceiver) $this$null);
    }
}
