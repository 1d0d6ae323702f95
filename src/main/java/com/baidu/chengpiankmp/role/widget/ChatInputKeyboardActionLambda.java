/*
 * Captures a text state, a ChatInputStyle, a RoleChatInputListener and five more MutableState
 * holders. It serves as a one-argument callback that receives a KeyboardActionScope. The scope is
 * forwarded last, after all captured values, to RoleChatInputLayoutKt.onKeyboardAction.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import chatstyle.ChatInputStyle;

public final class ChatInputKeyboardActionLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState textState;
    /**
     * Captured once at construction. A later style change reaches this callback only if the same
     * object is mutated or a new callback is built.
     */
    public final ChatInputStyle style;
    public final RoleChatInputListener listener;
    public final MutableState sendingState;
    public final MutableState panelVisibleState;
    public final MutableState focusedState;
    public final MutableState keyboardVisibleState;
    public final MutableState pendingTextState;

    public ChatInputKeyboardActionLambda(MutableState textState, ChatInputStyle style, RoleChatInputListener listener,
            MutableState sendingState, MutableState panelVisibleState, MutableState focusedState,
            MutableState keyboardVisibleState, MutableState pendingTextState) {
        this.textState = textState;
        this.style = style;
        this.listener = listener;
        this.sendingState = sendingState;
        this.panelVisibleState = panelVisibleState;
        this.focusedState = focusedState;
        this.keyboardVisibleState = keyboardVisibleState;
        this.pendingTextState = pendingTextState;
    }

    @Override
    public final Object invoke(Object scope) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // An interceptor receives the scope before it is cast, so it can handle arguments of
            // any type.
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        // Eight captured values come first, then the scope. An argument that is not a
        // KeyboardActionScope throws ClassCastException before the delegate runs.
        return RoleChatInputLayoutKt.onKeyboardAction(textState, style, listener, sendingState, panelVisibleState,
                focusedState, keyboardVisibleState, pendingTextState, (KeyboardActionScope) scope);
    }
}
