/*
 * Wraps a fixed int as a no-argument action that returns
 * RoleChatInputPartsKt.invokePassThroughInt(value). The static $ic hook can return a different
 * non-null result first.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class IntValueLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The value is stored as a primitive at construction, and every invoke passes this same
     * number.
     */
    public final int value;

    public IntValueLambda(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputPartsKt.invokePassThroughInt(this.value);
    }
}
