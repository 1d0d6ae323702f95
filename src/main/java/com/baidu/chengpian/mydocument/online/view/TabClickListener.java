/*
 * Click handler for one indicator tab. It marks its own tab as selected in the owning
 * SimpleViewPagerIndicator and, when a ViewPager is attached, switches the pager to the same
 * index. The $ic and MagiRain hooks can take over the click first.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class TabClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final SimpleViewPagerIndicator indicator;

    /**
     * Tab position fixed at creation; it serves both as the child index to recolor and as the
     * pager page to select.
     */
    public final int index;

    public TabClickListener(SimpleViewPagerIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{v},
                    "com/baidu/chengpian/mydocument/online/view/SimpleViewPagerIndicator$1", "onClick", "V",
                    "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            indicator.setCurrentTextView(index);
            // The pager is read through the static accessor and checked for null, because
            // setViewPager may never have been called.
            if (SimpleViewPagerIndicator.getViewPager(indicator) != null) SimpleViewPagerIndicator.getViewPager(indicator).setCurrentItem(index);
        }
    }

}
