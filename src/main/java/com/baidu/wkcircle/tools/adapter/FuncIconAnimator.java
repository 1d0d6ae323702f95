package com.baidu.wkcircle.tools.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class FuncIconAnimator implements Runnable {

    private final ToolAdapter.FuncViewHolder holder;

    public FuncIconAnimator(ToolAdapter.FuncViewHolder funcViewHolder) {
        this.holder = funcViewHolder;
    }

    @Override
    public void run() {
        // Slides the light 38 dp right from its current offset in 800 ms, restarting endlessly.
        // A later run on the same light cancels this one, so only one runs at a time.
        holder.lightView.setVisibility(View.VISIBLE);
        float distance = DensityUtils2.dp2px(38.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.lightView, "translationX", distance);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setAutoCancel(true);

        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(800);
        animator.start();

    }
}
