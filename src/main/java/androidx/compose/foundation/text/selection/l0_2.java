/*
 * Adapts SelectionContainerKt.h to a BinaryFunction taking a Composer and an Integer, with a
 * captured BinaryFunction and SelectionManager added as the leading arguments.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class l0_2 implements BinaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction a;
    public final SelectionManager b;

    public l0_2(BinaryFunction combiner, SelectionManager selectionManager) {
        this.a = combiner;
        this.b = selectionManager;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p1, p2)) != null) {
            return invokeLL.objValue;
        }
        // Both casts run before delegation: p1 must be a Composer and p2 an Integer, or null; any
        // other type throws ClassCastException.
        return SelectionContainerKt.h(this.a, this.b, (Composer) p1, (Integer) p2);
    }
}
