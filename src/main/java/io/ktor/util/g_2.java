/*
 * Pairs two io.ktor.utils.io.j_2 channels in a Function1 taking a Throwable: invoke passes left,
 * right and the Throwable to ByteChannelsKt.a and returns its result, with the patch hook checked
 * first; h_2 does the same for ByteChannel through ByteChannelsKt.b.
 */
package io.ktor.util;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fully qualified because j_2 alone would resolve to io.ktor.util.j_2 in this package.
     */
    public final io.ktor.utils.io.j_2 a;
    public final io.ktor.utils.io.j_2 b;

    public g_2(io.ktor.utils.io.j_2 leftChannel, io.ktor.utils.io.j_2 rightChannel) {
        this.a = leftChannel;
        this.b = rightChannel;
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
        return ByteChannelsKt.a(this.a, this.b, (Throwable) obj);
    }
}
