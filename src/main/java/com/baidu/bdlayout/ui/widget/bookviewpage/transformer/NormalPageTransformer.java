package com.baidu.bdlayout.ui.widget.bookviewpage.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages slide side by side: every page shows where the pager puts it, untouched.
 */
public class NormalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
