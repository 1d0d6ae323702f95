/*
 * Holds the same four captured values as ChatInputPanelContent, but routes each call to
 * RoleChatInputLayoutKt.buildInputBar instead. The composer and flags are supplied at call time.
 * The captured listener, callbacks and two ints are forwarded unchanged in constructor order.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ChatInputRowContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final RoleChatInputListener listener;

    public final RoleChatInputCallbacks callbacks;

    public final int changed;

    public final int defaults;

    public ChatInputRowContent(RoleChatInputListener listener, RoleChatInputCallbacks callbacks, int changed, int defaults) {
        this.listener = listener;
        this.callbacks = callbacks;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Unless the static interceptable returns a non-null result, the two call-time arguments
        // are cast to Composer and Integer and appended after the captured values. An argument of
        // the wrong type throws ClassCastException.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.buildInputBar(this.listener, this.callbacks, this.changed, this.defaults, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
