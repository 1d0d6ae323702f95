/*
 * Keeps MyRecentReadFragment in step with the ViewPager: each selection moves the indicator
 * highlight, leaves edit mode through resetViewState, and then decides whether the top-right
 * layout can be used.
 */
package com.baidu.chengpian.mydocument.online.view;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换监听器
 */
public class MyRecentReadFragment$PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyRecentReadFragment fragment;

    public MyRecentReadFragment$PageChangeListener(MyRecentReadFragment myRecentReadFragment) {
        this.fragment = myRecentReadFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MyRecentReadFragment.getPageIndicator(this.fragment).setCurrentTextView(position);
        this.fragment.resetViewState();
        // Position 1 is the second tab, whose right layout is made invisible and disabled. Other
        // positions re-enable it, because an earlier visit to position 1 disabled it.
        if (position == 1) {
            // 课程页面的时候，右上角的文字隐藏
            this.fragment.hideRightTitleLayout(false);
        } else {
            MyRecentReadFragment.getRightViewLayout(this.fragment).setEnabled(true);
        }
    }
}
