/*
 * Stateless supplier that returns IndicationKt.a() on each invoke, unless the static hook is set
 * and returns a non-null result.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c1_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        // Only a non-null InterceptResult overrides the result; otherwise control reaches
        // IndicationKt.a().
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return IndicationKt.a();
    }
}
