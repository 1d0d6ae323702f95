/*
 * Pairs a NullaryFunction with an int, and on each call passes both plus the call-time composer
 * and flags to RoleChatInputLayoutKt.renderIndexedAction.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class IndexedActionContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NullaryFunction action;

    public final int changed;

    public IndexedActionContent(NullaryFunction action, int changed) {
        this.action = action;
        this.changed = changed;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The action is handed on, not called here. The hook is checked first and can return its
        // own objValue, and the flags must be an Integer or the cast throws.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.renderIndexedAction(this.action, this.changed, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
