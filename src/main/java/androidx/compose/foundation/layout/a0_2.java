/*
 * Pairs a FlowLayoutOverflowState with a TernaryFunction as a two-argument function that takes a
 * Composer and an Integer and forwards all four values to
 * ContextualFlowColumnOverflow.Companion.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class a0_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FlowLayoutOverflowState a;
    /**
     * Handed to the delegate as it is; nothing in this class calls it.
     */
    public final TernaryFunction b;
    public a0_2(FlowLayoutOverflowState a, TernaryFunction b) {
        super();
        this.a = a;
        this.b = b;
        }
    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object o, Object o1) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // The arguments are cast by position, so callers must pass the Composer first and the
        // Integer second or the call fails with ClassCastException.
        return ContextualFlowColumnOverflow.Companion.b(this.a, this.b, (Composer) o, (Integer) o1);
        }
    }
