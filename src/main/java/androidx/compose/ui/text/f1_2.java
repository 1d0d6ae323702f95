/*
 * Makes SaversKt.i0 usable as a UnaryFunction object; invoke forwards its argument with no cast
 * unless a Titan patch returns first.
 */
package androidx.compose.ui.text;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class f1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object p1) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, p1);
            // Without a hook installed, $ic is null and the method goes straight to the delegate.
            if (result != null) {
                return result.objValue;
            }
        }
        return SaversKt.i0(p1);
    }
}
