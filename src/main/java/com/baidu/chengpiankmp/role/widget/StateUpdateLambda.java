/*
 * Forwards a two-argument callback to RoleChatInputLayoutKt.handleStateUpdate. It casts its
 * arguments to Integer and String and puts the captured text and error state holders in front of
 * them. A non-null result from the static $ic hook is returned instead.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState textState;
    public final MutableState errorState;

    public StateUpdateLambda(MutableState text, MutableState error) {
        this.textState = text;
        this.errorState = error;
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
        // Arguments arrive as Integer then String, and the captured states are placed before them.
        // A swapped or wrong-typed argument fails its cast with ClassCastException.
        return RoleChatInputLayoutKt.handleStateUpdate(
            this.textState,
            this.errorState,
            (Integer) p1,
            (String) p2
        );
    }
}
