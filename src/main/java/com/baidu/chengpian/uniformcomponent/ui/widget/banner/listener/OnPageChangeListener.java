package com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener;

/**
 * Page changes of a banner; positions are positions in the item list.
 */
public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
