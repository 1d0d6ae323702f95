/*
 * Replays BasicTooltipKt.h with a stored String and content function, acting as a two-argument
 * function of a Composer and an Integer.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class u_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final String a;
    public final BinaryFunction b;

    public u_2(String label, BinaryFunction content) {
        this.a = label;
        this.b = content;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Both arguments are cast before the call, so a wrong type for either throws
        // ClassCastException. A non-null result from the static $ic hook skips BasicTooltipKt.h.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) == null) ? BasicTooltipKt.h(this.a, this.b, (Composer) composer, (Integer) changed) : invokeLL.objValue;
    }
}
