/*
 * Shrinks neighbouring ViewPager pages vertically, mapping the clamped position linearly from
 * scale 1.0 at the centre to 0.9 one page away.
 */
package com.baidu.chengpian.h5module.videoshare.view.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 缩放切换动画
 */
public class VideoShareScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.9f;
    public static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        float tempScale = position < 0 ? 1 + position : 1 - position;
        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        // For position 0.5, tempScale is 0.5 and the Y scale is 0.9 + 0.5 * 0.1 = 0.95.
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleY(scaleValue);
    }

}
