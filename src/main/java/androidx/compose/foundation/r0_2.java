/*
 * Binds a CombinedClickableNode to a one-argument function. The function casts its argument to
 * Offset and calls CombinedClickableNode$createPointerInputNodeIfNeeded$1.b with the node and that
 * offset.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class r0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CombinedClickableNode a;

    public r0_2(CombinedClickableNode node) {
        this.a = node;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result from the static $ic hook overrides the call; otherwise the result of b
        // is returned unchanged.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? CombinedClickableNode$createPointerInputNodeIfNeeded$1.b(this.a, (Offset) obj) : invokeL.objValue;
    }
}
