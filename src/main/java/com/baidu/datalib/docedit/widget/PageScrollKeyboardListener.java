/*
 * Hides the soft keyboard of the host editor activity while the function menu pager scrolls; the
 * selection and scroll-state callbacks do nothing.
 */
package com.baidu.datalib.docedit.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面滚动监听器
 * 将 DocEditCenterFuncViewNew 页面滚动事件处理委托到此处
 */
public class PageScrollKeyboardListener implements ViewPager.OnPageChangeListener {
    public final DocEditCenterFuncViewNew funcView;
    
    public PageScrollKeyboardListener(DocEditCenterFuncViewNew funcView) {
        this.funcView = funcView;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires repeatedly during a swipe, so hideKeyBoard may run many times; with
        // no activity set it is skipped.
        if (DocEditCenterFuncViewNew.getActivity(funcView) != null) {
            DocEditCenterFuncViewNew.getActivity(funcView).hideKeyBoard();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
