/*
 * Turns a listener, a fixed string and two state holders into a no-argument action that calls
 * RoleChatInputLayoutKt.onItemClickEntry with them. The static $ic hook can supply a non-null
 * result first, in which case onItemClickEntry is not called.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class ListenerActionLambda implements Function0 {
    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each call passes the same text. The only things that can differ between calls are what
        // the listener does and what the two shared states hold at that moment.
        return RoleChatInputLayoutKt.onItemClickEntry(
            this.listener,
            this.text,
            this.inputState,
            this.focusState
        );
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RoleChatInputListener listener;
    /**
     * The text is bound once per instance, so each distinct text needs its own action.
     */
    public final String text;
    public final MutableState inputState;
    public final MutableState focusState;

    public ListenerActionLambda(
        RoleChatInputListener listener,
        String text,
        MutableState inputState,
        MutableState focusState
    ) {
        this.listener = listener;
        this.text = text;
        this.inputState = inputState;
        this.focusState = focusState;
    }
}
