/*
 * Captures a danmaku item, its config, a scale, a visible-count limit, an IntState, four
 * callbacks, a Modifier and two int flag values. It replays them as a Composer-and-Integer
 * callback into DanmakuLayoutKt.danmakuItemCall. Every field is final and set only by the
 * constructor, so each invoke passes the same objects. Only mutable contents, such as the
 * IntState's value, can differ between calls.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import danmaku.DanmakuConfig;
import danmaku3.DanmakuItem;

public final class DanmakuOverlayLambda implements kotlin.jvm.functions.Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuItem item;
    public final DanmakuConfig config;
    public final float scale;
    public final int maxVisibleCount;
    /**
     * The IntState holder is captured, not its int. A read inside the delegate sees whatever value
     * it holds at that moment.
     */
    public final IntState offsetX;
    public final kotlin.jvm.functions.Function1 itemCallback;
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final kotlin.jvm.functions.Function0 secondaryAction;
    public final kotlin.jvm.functions.Function3 offsetCallback;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public DanmakuOverlayLambda(DanmakuItem item, DanmakuConfig config, float scale, int maxVisibleCount, IntState offsetX,
            kotlin.jvm.functions.Function1 itemCallback, kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, kotlin.jvm.functions.Function3 offsetCallback,
            Modifier modifier, int changedFlags, int defaultFlags) {
        this.item = item;
        this.config = config;
        this.scale = scale;
        this.maxVisibleCount = maxVisibleCount;
        this.offsetX = offsetX;
        this.itemCallback = itemCallback;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.offsetCallback = offsetCallback;
        this.modifier = modifier;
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
        // Twelve captured values, then composer and flags, are passed by position. Any reordering
        // of constructor fields or delegate parameters must stay in step.
        return DanmakuLayoutKt.danmakuItemCall(item, config, scale, maxVisibleCount, offsetX, itemCallback,
                primaryAction, secondaryAction, offsetCallback, modifier, changedFlags, defaultFlags,
                (Composer) composer, (Integer) flags);
    }
}
