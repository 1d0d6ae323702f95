/*
 * Binds a width, an action and two int flag values into a callback that takes a Composer and an
 * Integer. On each call it forwards all six to DanmakuLayoutKt.danmakuLikedOnlyIconCall.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DanmakuItemLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Static, so one assignment reroutes invoke for every instance. Nothing in this class assigns
     * it, so it starts as null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final float width;
    public final kotlin.jvm.functions.Function0 action;
    public final int changedFlags;
    public final int defaultFlags;

    public DanmakuItemLambda(float width, kotlin.jvm.functions.Function0 action, int changedFlags, int defaultFlags) {
        this.width = width;
        this.action = action;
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
        // Captured values go first, in constructor order, then the composer and flags. Arguments
        // of other types fail here with ClassCastException.
        return DanmakuLayoutKt.danmakuLikedOnlyIconCall(width, action, changedFlags, defaultFlags,
                (Composer) composer, (Integer) flags);
    }
}
