/*
 * Delivers a published post into the default community list page. It runs as a message posted on
 * the ViewPager: it switches to the tab of type "0", starts the push-permission check, scrolls the
 * outer header back to the top and hands the entity to that page's list fragment.
 */
package com.baidu.cp.tab.redesigned;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.cpcommunity.publish.entity.PublishEntity;

public class NewTabPageFragment$PublishViewRunnable implements Runnable {
    public final NewTabPageFragment fragment;
    public final PublishEntity entity;
    public final int index;

    public NewTabPageFragment$PublishViewRunnable(NewTabPageFragment fragment, PublishEntity entity, int index) {
        this.fragment = fragment;
        this.entity = entity;
        this.index = index;
    }

    public final void scrollHeaderToTop() {
        if (fragment.scrollView != null) {
            fragment.scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void run() {
        // The fragment may have been hidden, or its views dropped, between posting and running;
        // nothing is inserted then.
        if (fragment.viewPager == null || !fragment.isFragmentVisible()) {
            return;
        }
        int defaultIndex = fragment.getDefaultTabIndex();
        // Guards against the -1 that getDefaultTabIndex returns when no tab has type "0", and
        // against a stale index. Example: 3 tabs and index 3 is rejected.
        if (fragment.tabConfigModel == null || fragment.tabConfigModel.getTabs() == null
                || fragment.tabConfigModel.getTabs().size() <= 0 || defaultIndex < 0 || defaultIndex >= fragment.tabConfigModel.getTabs().size()) {
            return;
        }
        // Jumps without animation, so getCurrSelectedFragment below already returns the default
        // page.
        fragment.viewPager.setCurrentItem(defaultIndex, false);
        fragment.checkPushNotification();
        if (fragment.scrollView != null) {
            // Posted so the reset runs after the layout caused by the page change, which could
            // otherwise leave the header scrolled.
            fragment.scrollView.post(this::scrollHeaderToTop);
        }
        BaseFragment baseFragment = fragment.getCurrSelectedFragment();
        // Only list fragments accept posts; the entity and the index given at construction go
        // straight through.
        if (baseFragment != null && baseFragment instanceof MainTabCommunityListFragment) {
            ((MainTabCommunityListFragment) baseFragment).addPublishView(entity, index);
        }
    }
}
