/*
 * Pager listener that the page adapter registers on its pager; each page selection is logged and
 * forwarded to the adapter so the highlighted tab follows the pager, while scroll events are
 * ignored.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final PageSelectAdapter adapter;

    public PageChangeListener(PageSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtils2.log("---onPageSelected---" + position);
        adapter.selectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
