/*
 * Function0 holding a java.util.zip.Deflater, the counterpart of v_2 that routes to DeflaterKt.a:
 * the Deflater is passed only when invoke runs, and only when the patch check ahead of it returns
 * nothing.
 */
package io.ktor.util;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.zip.Deflater;

import kotlin.jvm.functions.Function0;

public final class w_2 implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Deflater a;

    public w_2(Deflater deflater) {
        this.a = deflater;
    }

    @Override
    public final Object invoke() {
        // A loaded patch may take over this call.
        Interceptable interceptable = $ic;
        // All w_2 instances share this one static hook.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return DeflaterKt.a(this.a);
    }
}
