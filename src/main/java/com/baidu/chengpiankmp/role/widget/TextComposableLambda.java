/*
 * Binds a fixed string to a two-argument callback. The callback calls
 * RoleChatInputLayoutKt.renderText with that string and the incoming Composer and Integer, unless
 * the static $ic hook first returns a non-null result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The text is fixed at construction, so showing different text needs a new instance.
     */
    public final String text;

    public TextComposableLambda(String arg1) {
        this.text = arg1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        return RoleChatInputLayoutKt.renderText(
            this.text,
            (Composer) p1,
            (Integer) p2
        );
    }
}
