/*
 * A stateless no-argument callback that returns whatever RoleChatInputCallbacks.emptyAction
 * returns, unless $ic supplies a result first.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * With no fields and no declared constructor, instances are interchangeable and are created only
 * through the default constructor.
 */
public final class ChatInputDefaultLambda implements kotlin.jvm.functions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputCallbacks.emptyAction();
    }
}
