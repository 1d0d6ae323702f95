/*
 * A stateless BinaryFunction whose invoke casts its two arguments to Composer and Integer and
 * forwards them to ComposableSingletons$ThreePaneScaffoldKt.a.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class f_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object composer, Object num) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, num);
            if (result != null) {
                return result.objValue;
            }
        }
        // No values are bound, so the result depends only on the two arguments and that static
        // call.
        return ComposableSingletons$ThreePaneScaffoldKt.a((Composer) composer, (Integer) num);
    }
}
