/*
 * Applies each frame of the activity's dim animation to the root layout's background, so the
 * backdrop darkens behind the page.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;

public class DimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final WKAigcHistoryH5Activity owner;

    public DimUpdateListener(WKAigcHistoryH5Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            int color = (int) animation.getAnimatedValue();
            WKAigcHistoryH5Activity.getActivityLayout(owner).setBackgroundColor(color);
        } catch (Exception e) {
            // If the animated value is not an int, the cast throws and the background jumps
            // straight to the final #99000000 dim.
            WKAigcHistoryH5Activity.getActivityLayout(owner).setBackgroundColor(Color.parseColor("#99000000"));
        }
    }
}
