/*
 * Adapts SelectionContainerKt.l to a BinaryFunction of Composer and Integer. A SelectionManager, a
 * SelectionRegistrarImpl and a BinaryFunction captured at construction are passed ahead of those
 * two arguments.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class p0_2 implements BinaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager a;
    public final SelectionRegistrarImpl b;
    public final BinaryFunction c;

    public p0_2(SelectionManager selectionManager, SelectionRegistrarImpl selectionRegistrarImpl, BinaryFunction combiner) {
        this.a = selectionManager;
        this.b = selectionRegistrarImpl;
        this.c = combiner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p1, p2)) != null) {
            return invokeLL.objValue;
        }
        // The casts happen before the delegate runs: a non-Composer p1 or non-Integer p2 throws
        // ClassCastException, while null values pass through.
        return SelectionContainerKt.l(this.a, this.b, this.c, (Composer) p1, (Integer) p2);
    }
}
