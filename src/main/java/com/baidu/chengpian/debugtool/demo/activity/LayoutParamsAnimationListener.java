/*
 * Adapts a ValueAnimator's update stream to DebugCollapsingToolbarActivity. On every animation
 * frame it calls the activity's updateImageHeight with the layout params captured at construction
 * and the animator that fired.
 */
package com.baidu.chengpian.debugtool.demo.activity;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * 监听 ValueAnimator 动画更新事件，并携带布局参数（LayoutParams）。
 * <p>
 * 该类实现 {@link ValueAnimator.AnimatorUpdateListener} 接口，
 * 在动画每一步更新时，调用 {@link DebugCollapsingToolbarActivity#updateImageHeight(DebugCollapsingToolbarActivity, LinearLayout.LayoutParams, ValueAnimator)}
 * 方法进行处理。
 */
public final class LayoutParamsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DebugCollapsingToolbarActivity activity;
    public final LinearLayout.LayoutParams layoutParams;

    public LayoutParamsAnimationListener(DebugCollapsingToolbarActivity activity, LinearLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The same LayoutParams instance is passed on every frame, together with the animator from
        // which the current animated value can be read.
        activity.updateImageHeight(layoutParams, animation);
    }
}
