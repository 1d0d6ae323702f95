/*
 * Keeps the fragment in step with the view pager. On page selection it logs, records a statistics
 * action with the tab name and stores the new card position. It then notifies the fragment, points
 * the nested scroll layout at that page's scrollable container and may scroll the page back to
 * top. When scrolling settles, the tab strip is reselected at the stored card position.
 */
package com.baidu.wkcircle.tab.view;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;

import scroll.ScrollableHelper;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WkCircleTabFragment fragment;

    public TabPageChangeListener(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE; reselecting the stored position keeps the strip
        // matching the page once a swipe ends.
        if (state == 0) {
            WkCircleTabFragment.selectTab(this.fragment, WkCircleTabFragment.getCardPosition(this.fragment));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.d("--onPage--", "onPageSelected -- position:" + position + "mCardPosition" + WkCircleTabFragment.getCardPosition(this.fragment));
        // The statistics action is skipped when the tab list is null or has no entry at this
        // position; the tab name comes from the entry at that index.
        if (WkCircleTabFragment.getTabList(this.fragment) != null && position < WkCircleTabFragment.getTabList(this.fragment).size())
            BdStatisticsService.getInstance().addAct("7396", "act_id", "7396", "type", WKConfig.getInstance().homeType, "tab", ((IndexHomeEntity.DataBean.TabCidListBean) WkCircleTabFragment.getTabList(this.fragment).get(position)).name, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        WkCircleTabFragment.setCardPosition(this.fragment, position);
        WkCircleTabFragment.onCardChanged(this.fragment);
        // The page container list is indexed by position without a bounds check, so it must hold
        // an entry for every page.
        WkCircleTabFragment.getScrollLayout(this.fragment).getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) WkCircleTabFragment.getPageContainers(this.fragment).get(position));
        // The current page scrolls to top only when the layout is neither sticky nor at its top,
        // and a current page exists.
        if (!WkCircleTabFragment.getScrollLayout(this.fragment).isSticky() && !WkCircleTabFragment.getScrollLayout(this.fragment).getHelper().isTop()
                && WkCircleTabFragment.getCurrentPage(this.fragment) != null) {
            WkCircleTabFragment.getCurrentPage(this.fragment).scrollToTop();
        }
    }
}
