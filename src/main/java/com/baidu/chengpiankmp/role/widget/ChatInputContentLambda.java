package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * A three-argument callback. The first argument, cast to kotlin.jvm.functions.Function2, goes to renderChatInput after
 * the four captured states, and the composer and flags follow it.
 */
public final class ChatInputContentLambda implements kotlin.jvm.functions.Function3 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState textState;
    public final MutableState focusedState;
    public final MutableState hintState;
    public final MutableState panelVisibleState;

    public ChatInputContentLambda(MutableState textState, MutableState focusedState, MutableState hintState,
            MutableState panelVisibleState) {
        this.textState = textState;
        this.focusedState = focusedState;
        this.hintState = hintState;
        this.panelVisibleState = panelVisibleState;
    }

    @Override
    public final Object invoke(Object content, Object composer, Object flags) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLLL matches the three arguments of invoke. A null result falls through to
            // renderChatInput.
            InterceptResult result = interceptable.invokeLLL(1048576, this, content, composer, flags);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt.renderChatInput(textState, focusedState, hintState, panelVisibleState,
                (kotlin.jvm.functions.Function2) content, (Composer) composer, (Integer) flags);
    }
}
