/*
 * Lets the download fragment follow paging: each newly selected page triggers updateEditorState,
 * so the editor and filter bars match that page's selection and entity count, while scroll
 * callbacks are ignored.
 */
package com.baidu.datalib.detail.download.fragment;

import androidx.viewpager.widget.ViewPager;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final MyDownloadFragment fragment;

    public PageChangeListener(MyDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateEditorState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
