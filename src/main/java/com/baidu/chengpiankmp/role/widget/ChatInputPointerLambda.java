/*
 * A stateless one-argument callback that casts its argument to ResponseData and returns
 * RoleChatInputLayoutKt.configureJsonBridge applied to it.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.functional.ResponseData;

public final class ChatInputPointerLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object response) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, response);
            if (result != null) {
                return result.objValue;
            }
        }
        // The cast accepts null and ResponseData subtypes. Anything else throws ClassCastException
        // before the delegate is reached.
        return RoleChatInputLayoutKt.configureJsonBridge((ResponseData) response);
    }
}
