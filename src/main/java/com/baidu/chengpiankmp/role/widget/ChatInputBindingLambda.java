/*
 * Holds two MutableState holders. When called with a Composer and an Integer, it forwards the
 * holders and those arguments to RoleChatInputLayoutKt.bindFocusState and returns its result
 * unchanged.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputBindingLambda implements kotlin.jvm.functions.Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState focusedState;
    public final MutableState boundState;

    public ChatInputBindingLambda(MutableState focusedState, MutableState boundState) {
        this.focusedState = focusedState;
        this.boundState = boundState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        // A non-null $ic gets the first chance. Only a null InterceptResult lets the call fall
        // through to bindFocusState.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, flags);
            if (result != null) {
                return result.objValue;
            }
        }
        // focusedState precedes boundState, and both share one type. Swapping the constructor
        // arguments would silently swap them here.
        return RoleChatInputLayoutKt.bindFocusState(focusedState, boundState, (Composer) composer, (Integer) flags);
    }
}
