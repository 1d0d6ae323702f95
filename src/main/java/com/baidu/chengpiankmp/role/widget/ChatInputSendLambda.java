/*
 * Captures a RoleChatInputListener and three MutableState holders. When invoked with no arguments,
 * it passes them in that order to RoleChatInputLayoutKt.onPanelAction.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputSendLambda implements kotlin.jvm.functions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RoleChatInputListener listener;
    public final MutableState textState;
    /**
     * Same type as textState and focusedState, so the compiler cannot catch a mix-up between them
     * in the constructor call.
     */
    public final MutableState panelVisibleState;
    public final MutableState focusedState;

    public ChatInputSendLambda(RoleChatInputListener listener, MutableState textState, MutableState panelVisibleState,
            MutableState focusedState) {
        this.listener = listener;
        this.textState = textState;
        this.panelVisibleState = panelVisibleState;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke() {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A result from $ic skips onPanelAction, so none of its work happens on that call.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt.onPanelAction(listener, textState, panelVisibleState, focusedState);
    }
}
