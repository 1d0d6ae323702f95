/*
 * A field-less no-argument callback whose default path returns the result of
 * RoleChatInputLayoutKt$RoleChatInputLayout$9$1$2$7$3$1$job$1.returnUnit.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputJobLambda implements kotlin.jvm.functions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        // Even with no state, $ic can replace the result. Only a null InterceptResult lets the
        // static call run.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt$RoleChatInputLayout$9$1$2$7$3$1$job$1.returnUnit();
    }
}
