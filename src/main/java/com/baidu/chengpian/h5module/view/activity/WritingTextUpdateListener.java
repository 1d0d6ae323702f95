package com.baidu.chengpian.h5module.view.activity;

import android.animation.ValueAnimator;

public class WritingTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ThemeSelectedActivity activity;

    public WritingTextUpdateListener(ThemeSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        switch (progress) {
            case 0:
                activity.progressText = "正在撰写内容...";
                break;
            case 1:
                activity.progressText = "正在寻找配图...";
                break;
            case 2:
                activity.progressText = "正在优化排版...";
                break;
            case 3:
                activity.progressText = "正在润色文字...";
                break;
            default:
                activity.progressText = "即将写作完成...";
                break;
        }
        // The text is set only when it changes, not on every animation frame.
        if (activity.progressText != null && activity.loadingText != null && !activity.progressText.equals(activity.loadingText.getText())) {
            activity.loadingText.setText(activity.progressText);
        }
    }
}
