/*
 * Binds a b_2 into a Function1: invoke passes the captured b_2 and its argument, cast to
 * kotlinx.io.r_2, to TLSClientHandshake.b and returns the result, unless a non-null $ic supplies
 * it first.
 */
package io.ktor.network.tls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class m_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final b_2 a;

    public m_2(b_2 state) {
        this.a = state;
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
        // kotlinx.io.r_2 is spelled out since r_2 alone names a class in this package.
        return TLSClientHandshake.b(this.a, (kotlinx.io.r_2) obj);
    }
}
