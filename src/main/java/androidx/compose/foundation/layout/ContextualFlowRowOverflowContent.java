/*
 * Pairs a FlowLayoutOverflowState with a three-argument content function and exposes them as a
 * two-argument function of a Composer and an Integer. invoke checks the static Interceptable hook
 * first and returns its object if one comes back. Otherwise both stored values and the cast
 * arguments go to ContextualFlowRowOverflow.Companion.f.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class ContextualFlowRowOverflowContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same state object is handed to f on every invoke; the field is final, so it is never
     * replaced.
     */
    public final FlowLayoutOverflowState overflowState;
    public final TernaryFunction content;

    public ContextualFlowRowOverflowContent(FlowLayoutOverflowState flowLayoutOverflowState, TernaryFunction ternaryFunction) {
        this.overflowState = flowLayoutOverflowState;
        this.content = ternaryFunction;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        return ContextualFlowRowOverflow.Companion.f(this.overflowState, this.content, (Composer) obj, (Integer) obj2);
    }
}
