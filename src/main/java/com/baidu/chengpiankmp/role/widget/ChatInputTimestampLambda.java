/*
 * A stateless one-argument callback that casts its argument to Long and returns
 * RoleChatInputLayoutKt$RoleChatInputLayout$6$1.onFrameNanos applied to it.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputTimestampLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object frameTime) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        // Skipped entirely while $ic is null.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, frameTime);
            if (result != null) {
                return result.objValue;
            }
        }
        // A boxed Long is required. An Integer argument is not widened and throws
        // ClassCastException.
        return RoleChatInputLayoutKt$RoleChatInputLayout$6$1.onFrameNanos((Long) frameTime);
    }
}
