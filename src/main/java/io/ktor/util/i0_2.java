/*
 * Adapts a captured j0_2 to a two-argument Function2: invoke casts its first argument to String
 * and its second to List, then returns j0_2.g called with the captured object and both values,
 * unless the patch check returns a result.
 */
package io.ktor.util;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class i0_2 implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final j0_2 a;

    public i0_2(j0_2 builder) {
        this.a = builder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A loaded patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The List cast does not check element types.
        return j0_2.g(this.a, (String) obj, (List) obj2);
    }
}
