/*
 * Wraps a four-argument block so it can be passed where a FourArgFunction is needed. invoke lets
 * the static Interceptable hook answer first. Otherwise it casts its arguments to Integer,
 * FlowLineInfo, Composer and Integer and hands them, with the stored block, to
 * ContextualFlowLayoutKt.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;

public final class ContextualFlowLayoutAdapter implements FourArgFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FourArgFunction block;

    public ContextualFlowLayoutAdapter(FourArgFunction fourArgFunction) {
        this.block = fourArgFunction;
    }

    @Override // composablefunctions.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, obj, obj2, obj3, obj4);
            if (result != null) {
                return result.objValue;
            }
        }
        // Argument order matters: the FlowLineInfo must come second and the Composer third, or the
        // casts fail.
        return ContextualFlowLayoutKt.b(this.block, (Integer) obj, (FlowLineInfo) obj2, (Composer) obj3, (Integer) obj4);
    }
}
