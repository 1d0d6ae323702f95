/*
 * Captures a listener, a callbacks object and two ints, so RoleChatInputLayoutKt.onSuggestionClick
 * can later be called as a two-argument function of a composer and an int flag. Only those two
 * arguments vary between calls; the captured four stay fixed from construction.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ChatInputPanelContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final RoleChatInputListener listener;

    public final RoleChatInputCallbacks callbacks;

    public final int changed;

    public final int defaults;

    public ChatInputPanelContent(RoleChatInputListener listener, RoleChatInputCallbacks callbacks, int changed, int defaults) {
        this.listener = listener;
        this.callbacks = callbacks;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The casts run only when the interceptable gave no result. A composer that is not a
        // Composer, or flags that are not an Integer, throws ClassCastException before
        // onSuggestionClick is reached.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.onSuggestionClick(this.listener, this.callbacks, this.changed, this.defaults, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
