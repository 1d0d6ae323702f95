/*
 * Adapts a one-argument callback that receives a FocusState into a call of
 * RoleChatInputLayoutKt.onFocusChanged. Three captured MutableState holders are placed ahead of
 * the FocusState.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputFocusChangeLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState focusedState;
    public final MutableState textState;
    public final MutableState hintState;

    public ChatInputFocusChangeLambda(MutableState focusedState, MutableState textState, MutableState hintState) {
        this.focusedState = focusedState;
        this.textState = textState;
        this.hintState = hintState;
    }

    @Override
    public final Object invoke(Object focusState) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeL forwards the raw argument, so an interceptor sees it before the FocusState
            // cast below.
            InterceptResult result = interceptable.invokeL(1048576, this, focusState);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not a FocusState throws ClassCastException here. Null passes the
        // cast and reaches the delegate as null.
        return RoleChatInputLayoutKt.onFocusChanged(focusedState, textState, hintState, (FocusState) focusState);
    }
}
