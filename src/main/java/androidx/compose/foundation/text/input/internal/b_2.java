/*
 * A function with no captured state that casts its argument to Long, passes it to
 * AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.a and returns the result.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class b_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object l) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed hotfix may answer in place of this method.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, l)) == null) ? AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.a((Long) l) : invokeL.objValue;
    }
}
