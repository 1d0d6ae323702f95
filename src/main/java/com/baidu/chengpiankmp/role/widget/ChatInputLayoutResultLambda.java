/*
 * Wraps a single MutableState, so a TextLayoutResult passed to this one-argument callback reaches
 * RoleChatInputLayoutKt.onTextLayout together with that state.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputLayoutResultLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState layoutState;

    public ChatInputLayoutResultLambda(MutableState layoutState) {
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object layoutResult) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        // If $ic is set and returns a result, onTextLayout does not run for this call.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, layoutResult);
            if (result != null) {
                return result.objValue;
            }
        }
        // Casting to TextLayoutResult throws ClassCastException for other types. The delegate's
        // result is returned as is.
        return RoleChatInputLayoutKt.onTextLayout(layoutState, (TextLayoutResult) layoutResult);
    }
}
