/*
 * Adapts a BinaryFunction into a java.util.Comparator: compare hands the captured function and
 * both operands to SelectionRegistrarImpl.b and returns its int.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Comparator;

import composablefunctions.BinaryFunction;

public final class m2_2 implements Comparator {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction a;

    public m2_2(BinaryFunction function) {
        this.a = function;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p1, p2)) != null) {
            // The hook's answer is read from intValue rather than objValue because compare must
            // return a primitive int.
            return invokeLL.intValue;
        }
        return SelectionRegistrarImpl.b(this.a, p1, p2);
    }
}
