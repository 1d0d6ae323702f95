/*
 * Sizes the ViewPager from the scroll container's height on every global layout pass. The result
 * is the scroll view height minus a fixed 38.5dp band plus the pager's top margin, so the pager
 * fills what is left below the tab strip.
 */
package com.baidu.cp.tab.redesigned;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class NewTabPageFragment$GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NewTabPageFragment fragment;

    public NewTabPageFragment$GlobalLayoutListener(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // 根据滚动容器的高度设置ViewPager高度
        if (fragment.scrollView != null) {
            int scrollViewHeight = fragment.scrollView.getHeight();
            // A height of 0 means the scroll view has not been measured yet; skipping it avoids
            // giving the pager a negative height.
            if (scrollViewHeight == 0 || fragment.viewPager == null) {
                return;
            }
            ViewGroup.LayoutParams viewPagerParams = fragment.viewPager.getLayoutParams();
            int oldHeight = viewPagerParams.height;
            // Example: a 1000px scroll view at density 2 gives 1000 - 77 + 10 = 933px, since 5dp
            // of top margin is 10px.
            viewPagerParams.height = scrollViewHeight - DeviceUtils2.dpToPxGlobal(38.5f) + NewTabPageFragment.VIEW_PAGER_TOP_MARGIN;
            // Set only on a change: setLayoutParams asks for a new layout, which runs this again.
            if (viewPagerParams.height != oldHeight) {
                fragment.viewPager.setLayoutParams(viewPagerParams);
            }
        }
    }
}
