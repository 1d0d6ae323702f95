/*
 * Captures a String and exposes it as a Function1 whose invoke forwards that string and its
 * argument, cast to kotlinx.io.t_2, to g_2.a in this package, returning that result when no patch
 * interceptor takes the call.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String a;

    public f_2(String label) {
        this.a = label;
    }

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
        // The full name is needed because t_2 alone would mean io.ktor.network.tls.t_2.
        return g_2.a(this.a, (kotlinx.io.t_2) obj);
    }
}
