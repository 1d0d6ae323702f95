package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import z50.a_2;

/**
 * Wraps another a_2 so it runs through invokeNestedAction. A non-null hook result returns without
 * reaching the inner action.
 */
public final class NestedActionLambda implements a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final a_2 innerAction;

    public NestedActionLambda(a_2 action) {
        this.innerAction = action;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt.invokeNestedAction(this.innerAction);
    }
}
