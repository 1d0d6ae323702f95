/*
 * Binds a CombinedClickableNode to a one-argument function that casts its argument to Offset and
 * calls CombinedClickableNode$createPointerInputNodeIfNeeded$1.c with the node and that offset.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class s0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CombinedClickableNode a;

    public s0_2(CombinedClickableNode node) {
        this.a = node;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The static $ic hook is consulted first, and only its non-null result replaces the call
        // to c.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? CombinedClickableNode$createPointerInputNodeIfNeeded$1.c(this.a, (Offset) obj) : invokeL.objValue;
    }
}
