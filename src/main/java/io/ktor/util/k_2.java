/*
 * Stateless Function1 whose invoke casts its argument to n_2 and returns m_2.d of it, unless a
 * non-null $ic returns an InterceptResult first.
 */
package io.ktor.util;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        // A loaded patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // With no import, n_2 is io.ktor.util.n_2, not io.ktor.network.tls.n_2.
        return m_2.d((n_2) obj);
    }
}
