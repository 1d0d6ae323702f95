/*
 * Forwards two captured state holders, then the Composer and Integer it is invoked with, to
 * RoleChatInputLayoutKt.rowContent. The static $ic hook can return a non-null result first, in
 * which case rowContent is not called.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;

public final class RowContentLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState titleState;
    public final MutableState focusState;

    /**
     * Both holders have the same type, so swapping the arguments at a call site would compile. The
     * first one becomes titleState and the second becomes focusState.
     */
    public RowContentLambda(MutableState title, MutableState state) {
        this.titleState = title;
        this.focusState = state;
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
        return RoleChatInputLayoutKt.rowContent(
            this.titleState,
            this.focusState,
            (Composer) p1,
            (Integer) p2
        );
    }
}
