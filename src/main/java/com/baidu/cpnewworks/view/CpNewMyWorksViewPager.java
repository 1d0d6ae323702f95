/*
 * A ViewPager whose one-argument setCurrentItem jumps straight to the page without the scroll
 * animation, while the two-argument overload keeps ViewPager's own behaviour.
 */
package com.baidu.cpnewworks.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CpNewMyWorksViewPager extends ViewPager {
    public CpNewMyWorksViewPager(@NonNull Context context) {
        super(context);
    }

    public CpNewMyWorksViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }
}
