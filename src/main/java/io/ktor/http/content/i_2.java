/*
 * Function0 counterpart of h_2 in this package that hands its captured j_2 to the static j_2.b
 * instead of j_2.a; the patch check in invoke runs before that call and can replace its result.
 */
package io.ktor.http.content;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final j_2 a;

    public i_2(j_2 delegate) {
        // Held by reference; every invoke reads the same j_2.
        this.a = delegate;
    }

    @Override
    public final Object invoke() {
        // A loaded patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return j_2.b(this.a);
    }
}
