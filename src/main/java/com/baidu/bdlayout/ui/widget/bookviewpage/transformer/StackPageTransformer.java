package com.baidu.bdlayout.ui.widget.bookviewpage.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages lie on a stack: the page to the left of the current one slides over it, and the current
 * page stays in place under the one that covers it.
 */
public class StackPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position > 0f && position < 1f) {
            // The page to the right stays under the current one, fixed where it will show.
            page.setTranslationX(-page.getWidth() * position);
        } else {
            page.setTranslationX(0f);
        }
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
