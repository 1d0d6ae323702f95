/*
 * Bundles a text state, a FocusManager, a keyboard controller and five more MutableState holders
 * into a one-argument callback. The argument is cast to Boolean and appended after them in a call
 * to RoleChatInputLayoutKt.onKeyboardDismiss. That call's result is returned as is.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputFocusStateLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState textState;
    public final FocusManager focusManager;
    /**
     * Stored without a null check, so whatever the constructor received, null included, reaches
     * the delegate.
     */
    public final SoftwareKeyboardController keyboardController;
    public final MutableState sendingState;
    public final MutableState panelVisibleState;
    public final MutableState focusedState;
    public final MutableState keyboardVisibleState;
    public final MutableState pendingTextState;

    public ChatInputFocusStateLambda(MutableState textState, FocusManager focusManager,
            SoftwareKeyboardController keyboardController, MutableState sendingState, MutableState panelVisibleState,
            MutableState focusedState, MutableState keyboardVisibleState, MutableState pendingTextState) {
        this.textState = textState;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.sendingState = sendingState;
        this.panelVisibleState = panelVisibleState;
        this.focusedState = focusedState;
        this.keyboardVisibleState = keyboardVisibleState;
        this.pendingTextState = pendingTextState;
    }

    @Override
    public final Object invoke(Object visible) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        // The local copy keeps $ic from changing between the test and the call. A null
        // InterceptResult means the interceptor declined.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, visible);
            if (result != null) {
                return result.objValue;
            }
        }
        // Fields are passed in constructor order, with the Boolean last. Several are MutableState,
        // so a swapped pair would compile and misbehave silently. A non-Boolean argument throws
        // ClassCastException.
        return RoleChatInputLayoutKt.onKeyboardDismiss(textState, focusManager, keyboardController, sendingState,
                panelVisibleState, focusedState, keyboardVisibleState, pendingTextState, (Boolean) visible);
    }
}
