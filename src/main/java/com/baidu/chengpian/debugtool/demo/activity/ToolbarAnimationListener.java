package com.baidu.chengpian.debugtool.demo.activity;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * 监听 ValueAnimator 动画更新事件。
 * <p>
 * 该类实现 {@link ValueAnimator.AnimatorUpdateListener} 接口，
 * 在动画每一步更新时，调用 {@link DebugCollapsingToolbarActivity#clipAnimUpdate(ValueAnimator)}
 * 方法进行处理。
 */
public final class ToolbarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // This is a static call with no captured state, so one instance can serve any number of
        // animators.
        DebugCollapsingToolbarActivity.clipAnimUpdate(animation);
    }
}
