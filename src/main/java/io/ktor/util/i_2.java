/*
 * Stateless Function1 over map entries: it has only the default constructor, so every instance
 * behaves alike, and invoke returns m_2.a applied to its argument cast to Map.Entry, unless the
 * patch hook supplies a result.
 */
package io.ktor.util;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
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
        // Here m_2 resolves to io.ktor.util.m_2, not the tls class.
        return m_2.a((Map.Entry) obj);
    }
}
