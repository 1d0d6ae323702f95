/*
 * When the fortune plus-value animation set ends, this writes the final total into the header's
 * fortune text. The total is base plus gain, so base 100 and plus 5 show 105.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.animation.Animator;

import com.aspsine.irecyclerview.SimpleAnimatorListener;

public class CommonH5HeaderView$AnimationEndListener extends SimpleAnimatorListener {
    private final CommonH5HeaderView headerView;
    private final int baseValue;
    private final int plusValue;

    public CommonH5HeaderView$AnimationEndListener(CommonH5HeaderView headerView, int baseValue, int plusValue) {
        this.headerView = headerView;
        this.baseValue = baseValue;
        this.plusValue = plusValue;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        headerView.setFortuneText(baseValue + plusValue);
    }
}
