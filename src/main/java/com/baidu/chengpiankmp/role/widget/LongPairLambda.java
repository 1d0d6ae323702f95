/*
 * Holds two long ids and two int indices. It forwards them, with the Composer and Integer it is
 * invoked with, to RoleChatInputLayoutKt.buildLayout. The static $ic hook may answer first with a
 * non-null result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;

public final class LongPairLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final long firstId;
    public final long secondId;
    public final int firstIndex;
    public final int secondIndex;

    public LongPairLambda(
        long firstId,
        long secondId,
        int firstIndex,
        int secondIndex
    ) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The two longs share a type, and so do the two ints. Swapping firstId and secondId, or
        // the two indices, would compile without error, so this order must match buildLayout's
        // parameters by hand.
        return RoleChatInputLayoutKt.buildLayout(
            this.firstId,
            this.secondId,
            this.firstIndex,
            this.secondIndex,
            (Composer) p1,
            (Integer) p2
        );
    }
}
