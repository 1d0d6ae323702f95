/*
 * Wraps one state holder as a no-argument action that passes it to
 * RoleChatInputLayoutKt.clearState. The static $ic hook can return a non-null result in its place.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class StateActionLambda implements Function0 {
    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt.clearState(this.stateValue);
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState stateValue;

    /**
     * The parameter is named inputState but is stored as stateValue. Any MutableState is accepted,
     * and this class places no limit on what it holds.
     */
    public StateActionLambda(MutableState inputState) {
        this.stateValue = inputState;
    }
}
