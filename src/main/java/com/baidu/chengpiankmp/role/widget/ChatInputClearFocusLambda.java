/*
 * Turns a FocusManager and two MutableState holders into a no-argument callback. It hands them to
 * RoleChatInputLayoutKt.clearFocus and returns what that returns.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputClearFocusLambda implements kotlin.jvm.functions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FocusManager focusManager;
    public final MutableState focusedState;
    public final MutableState textState;

    public ChatInputClearFocusLambda(FocusManager focusManager, MutableState focusedState, MutableState textState) {
        this.focusManager = focusManager;
        this.focusedState = focusedState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV receives only this instance, as there are no call arguments to hand over.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments come from the final fields, so every invocation uses the same manager and the
        // same state holders.
        return RoleChatInputLayoutKt.clearFocus(focusManager, focusedState, textState);
    }
}
