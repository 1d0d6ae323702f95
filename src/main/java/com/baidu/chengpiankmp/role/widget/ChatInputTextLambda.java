/*
 * Fixes a String, a boolean and two int flag values at construction. When called with a Composer
 * and an Integer, it forwards all six to RoleChatInputLayoutKt.renderTextField.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputTextLambda implements kotlin.jvm.functions.Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A plain value, not a state holder, so changing the text needs a new instance of this
     * callback.
     */
    public final String text;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ChatInputTextLambda(String text, boolean enabled, int changedFlags, int defaultFlags) {
        this.text = text;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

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
        // The two stored ints precede the composer, and the call's Integer comes last. The two
        // sets of flags keep fixed, separate positions.
        return RoleChatInputLayoutKt.renderTextField(text, enabled, changedFlags, defaultFlags, (Composer) composer,
                (Integer) flags);
    }
}
