/*
 * A ViewPager whose single-argument page switch jumps without animation.
 */
package com.baidu.cp.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CommunityUserDetailViewPager extends ViewPager {
    public CommunityUserDetailViewPager(@NonNull Context context) {
        super(context);
    }

    public CommunityUserDetailViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

}
