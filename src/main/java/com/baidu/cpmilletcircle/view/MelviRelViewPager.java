/*
 * Makes every single-argument setCurrentItem call jump straight to the page without the smooth
 * scroll animation.
 */
package com.baidu.cpmilletcircle.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 小米圈切换页面时不使用平滑滚动的ViewPager。
 */
public class MelviRelViewPager extends ViewPager {
    public MelviRelViewPager(@NonNull Context context) {
        super(context);
    }

    public MelviRelViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Callers that want the animation must call setCurrentItem(item, true) directly, because this
     * class does not override the two-argument form.
     */
    @Override
    public void setCurrentItem(int item) {
        // 切换页面时不使用平滑滚动
        setCurrentItem(item, false);
    }
}
