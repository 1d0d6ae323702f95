/*
 * Implements b0_2.a_2 by mapping a Context to an r_2 through d0_2.a, after giving the static
 * interceptor the first chance to answer.
 */
package coil3;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c0_2 implements b0_2.a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final r_2 a(Context context) {
        // A hotfix patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                // The interceptor's object is cast without a check, so a value that is not an r_2
                // throws ClassCastException here.
                return (r_2) result.objValue;
            }
        }
        return d0_2.a(context);
    }

}
