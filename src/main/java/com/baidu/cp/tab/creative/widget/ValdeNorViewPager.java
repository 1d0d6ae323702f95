/*
 * A ViewPager where the one-argument setCurrentItem always jumps straight to the page, because it
 * passes smoothScroll false to the two-argument form. Callers that want the animation can still
 * call setCurrentItem(item, true) directly.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ValdeNorViewPager extends ViewPager {

    public ValdeNorViewPager(@NonNull Context context) {
        super(context);
    }

    public ValdeNorViewPager(@NonNull Context context,
                                     @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Switch pages without the scroll animation
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }
}
