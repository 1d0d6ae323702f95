/*
 * A no-argument callback holding a keyboard controller, a FocusManager, a RoleChatInputListener
 * and three MutableState holders. It passes all six, in constructor order, to
 * RoleChatInputLayoutKt.buildKeyboardActions and returns the result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputHideKeyboardLambda implements kotlin.jvm.functions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    /**
     * Held by reference for as long as this callback exists, so the listener stays reachable as
     * long as the callback does.
     */
    public final RoleChatInputListener listener;
    public final MutableState textState;
    public final MutableState panelVisibleState;
    public final MutableState focusedState;

    public ChatInputHideKeyboardLambda(SoftwareKeyboardController keyboardController, FocusManager focusManager,
            RoleChatInputListener listener, MutableState textState, MutableState panelVisibleState,
            MutableState focusedState) {
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
        this.listener = listener;
        this.textState = textState;
        this.panelVisibleState = panelVisibleState;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke() {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        // When $ic is set and yields a result, buildKeyboardActions is skipped entirely, together
        // with anything it would have done.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The result comes from a fresh delegate call on every invoke, and nothing here caches it.
        return RoleChatInputLayoutKt.buildKeyboardActions(keyboardController, focusManager, listener, textState,
                panelVisibleState, focusedState);
    }
}
