/*
 * Captures a title, a subtitle, two long ids, two int indices and two Function0 actions. On each
 * invoke it hands them, with its Composer and Integer arguments, to
 * RoleChatInputLayoutKt.renderChip. The static $ic hook is checked before that and can return its
 * own non-null result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object a, Object b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, a, b);
            if (result != null) {
                return result.objValue;
            }
        }
        // Values go in the constructor's order. Each pair sharing a type (the two strings, longs,
        // actions and ints) would still compile if swapped, so the order has to be kept by hand to
        // match renderChip.
        return RoleChatInputLayoutKt.renderChip(this.title, this.startId, this.endId, this.subtitle,
            this.leadingAction, this.trailingAction, this.startIndex, this.endIndex,
            (Composer) a, (Integer) b);
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String title;
    public final long startId;
    public final long endId;
    public final String subtitle;
    /**
     * Both actions are handed to renderChip without being called; this class never invokes them
     * itself.
     */
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final int startIndex;
    public final int endIndex;

    public ParamsComposableLambda(String title, long startId, long endId, String subtitle,
        Function0 leadingAction, Function0 trailingAction, int startIndex, int endIndex) {
        this.title = title;
        this.startId = startId;
        this.endId = endId;
        this.subtitle = subtitle;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
