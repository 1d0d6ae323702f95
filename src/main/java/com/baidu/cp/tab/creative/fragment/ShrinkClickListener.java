/*
 * Handles clicks on the top shrink view. Item clicks go to the fragment's presenter, and the
 * expand action asks the sticky scroll view to smooth-scroll back to the top.
 */
package com.baidu.cp.tab.creative.fragment;

import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity.ConfigItem;
import com.baidu.cp.tab.creative.widget.ValdeNorTopShrinkView;

public class ShrinkClickListener implements ValdeNorTopShrinkView.OnClickListener {
    private final ValdeNorFragment fragment;

    public ShrinkClickListener(ValdeNorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ConfigItem item) {
        // Clicks reported as a quick double tap are dropped, so one tap is not handled twice.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        fragment.getPresenter().onItemClick(item);
    }

    @Override
    public void onExpandClick() {
        if (fragment.getStickyScrollView() != null) {
            fragment.getStickyScrollView().smoothScrollToTop();
        }
    }
}
