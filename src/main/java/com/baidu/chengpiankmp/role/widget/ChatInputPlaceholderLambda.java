/*
 * A field-less Composer-and-Integer callback that forwards both arguments to
 * RoleChatIconSingletons.renderIcon and returns its result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputPlaceholderLambda implements kotlin.jvm.functions.Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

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
        // With no captured state, it can pass on only the composer and flags it is given. Wrong
        // argument types throw ClassCastException.
        return RoleChatIconSingletons.renderIcon((Composer) composer, (Integer) flags);
    }
}
