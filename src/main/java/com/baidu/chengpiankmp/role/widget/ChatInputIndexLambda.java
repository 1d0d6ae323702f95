/*
 * Wraps one MutableState in a one-argument callback. The argument is cast to Integer and passed
 * with the state to RoleChatInputLayoutKt.applyIntUpdate.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputIndexLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState indexState;

    public ChatInputIndexLambda(MutableState indexState) {
        this.indexState = indexState;
    }

    @Override
    public final Object invoke(Object index) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, index);
            if (result != null) {
                return result.objValue;
            }
        }
        // The state is the holder given at construction, while the Integer is whatever the caller
        // passes, null included. Other types throw ClassCastException.
        return RoleChatInputLayoutKt.applyIntUpdate(indexState, (Integer) index);
    }
}
