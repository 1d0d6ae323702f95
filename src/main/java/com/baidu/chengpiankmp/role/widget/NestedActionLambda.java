/*
 * Exposes a Function0 built around another Function0 that is fixed at construction. It can stand
 * wherever a plain action is expected while routing the call elsewhere.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

/**
 * Wraps another Function0 so it runs through invokeNestedAction. A non-null hook result returns without
 * reaching the inner action.
 */
public final class NestedActionLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The wrapped action is final and never replaced. This class never calls it directly; it only
     * hands it to invokeNestedAction.
     */
    public final Function0 innerAction;

    public NestedActionLambda(Function0 action) {
        this.innerAction = action;
    }

    @Override
    public final Object invoke() {
        // Copying $ic to a local keeps the null check and the call on the same hook instance.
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
