/*
 * Holds a MutableState and a read-only State. As a Composer-and-Integer callback, it forwards both
 * with those arguments to RoleChatInputLayoutKt.renderCounter.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputStateLambda implements kotlin.jvm.functions.Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState textState;
    /**
     * Typed as State rather than MutableState, so this class only carries it and offers no way to
     * write through it.
     */
    public final State derivedState;

    public ChatInputStateLambda(MutableState textState, State derivedState) {
        this.textState = textState;
        this.derivedState = derivedState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, flags);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only the holders are passed. Their current values are read, if at all, inside the
        // delegate.
        return RoleChatInputLayoutKt.renderCounter(textState, derivedState, (Composer) composer, (Integer) flags);
    }
}
