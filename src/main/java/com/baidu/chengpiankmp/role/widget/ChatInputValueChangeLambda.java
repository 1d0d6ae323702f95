/*
 * Wraps one MutableState, so a TextFieldValue passed to this one-argument callback is handed with
 * that state to RoleChatInputLayoutKt.updateValue.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputValueChangeLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The holder is shared with whoever created this callback, so a write through either side is
     * visible to the other.
     */
    public final MutableState valueState;

    public ChatInputValueChangeLambda(MutableState valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object value) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, value);
            if (result != null) {
                return result.objValue;
            }
        }
        // The whole TextFieldValue is passed, not just its text, and a non-TextFieldValue argument
        // throws ClassCastException.
        return RoleChatInputLayoutKt.updateValue(valueState, (TextFieldValue) value);
    }
}
