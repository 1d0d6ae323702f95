/*
 * Turns a String argument into a call of RoleChatInputLayoutKt.updateText on one captured
 * MutableState, returning the delegate's result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputTextChangeLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState textState;

    public ChatInputTextChangeLambda(MutableState textState) {
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object text) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The uncast argument goes to $ic, which may return a value instead of updating
            // anything.
            InterceptResult result = interceptable.invokeL(1048576, this, text);
            if (result != null) {
                return result.objValue;
            }
        }
        // Non-String arguments throw ClassCastException here, while null reaches updateText
        // unchanged.
        return RoleChatInputLayoutKt.updateText(textState, (String) text);
    }
}
