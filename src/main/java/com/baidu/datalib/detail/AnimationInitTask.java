/*
 * Lazily builds the activity's slide animation on first run and stores it through the activity's
 * static accessors, so later runs reuse the same instance.
 */
package com.baidu.datalib.detail;

import android.view.animation.TranslateAnimation;

/**
 * 动画初始化任务
 * 用于初始化滑动动画
 */
public class AnimationInitTask implements Runnable {
    public final WkDataLibFolderDetailActivity activity;
    
    /**
     * 构造动画初始化任务
     */
    public AnimationInitTask(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (WkDataLibFolderDetailActivity.getSlideAnimation(activity) == null) {
            // Type 1 is Animation.RELATIVE_TO_SELF, so the view slides up from one full height of
            // itself below to its resting place while X stays put; it lasts 300 ms.
            WkDataLibFolderDetailActivity.setSlideAnimation(activity, new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f));
            WkDataLibFolderDetailActivity.getSlideAnimation(activity).setDuration(300);
        }
    }
}
