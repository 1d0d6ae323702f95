/*
 * Packages a no-argument action that calls RoleChatInputLayoutKt.focusInput. It passes a fixed
 * string, a FocusRequester, the software keyboard controller and three state holders, all set at
 * construction. The static $ic hook is consulted before the call, and its non-null result, if any,
 * is returned instead.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class FocusRequestLambda implements Function0 {
    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // invoke takes no arguments, so every call repeats focusInput with the same references.
        // Only the contents of the shared state holders can differ from one call to the next.
        return RoleChatInputLayoutKt.focusInput(this.text, this.focusRequester, this.keyboardController,
            this.inputState, this.focusState, this.sendingState);
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The string is fixed at construction, so focusing with a different text needs a new instance.
     */
    public final String text;
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState inputState;
    public final MutableState focusState;
    public final MutableState sendingState;

    public FocusRequestLambda(String text, FocusRequester focusRequester,
        SoftwareKeyboardController keyboardController, MutableState inputState,
        MutableState focusState, MutableState sendingState) {
        this.text = text;
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
        this.inputState = inputState;
        this.focusState = focusState;
        this.sendingState = sendingState;
    }
}
