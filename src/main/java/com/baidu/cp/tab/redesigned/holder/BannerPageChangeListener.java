/*
 * Keeps the statistics title in step with the banner page being shown. On each page selection it
 * reads the holder's current banner list and records the title at that position. It reports that
 * title only while the holder's fragment is visible. Scroll callbacks do nothing.
 */
package com.baidu.cp.tab.redesigned.holder;

import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnPageChangeListener;

import app.stat.ActStatistics;

public class BannerPageChangeListener implements OnPageChangeListener {

    public final MainTabListBannerViewHolder viewHolder;

    public BannerPageChangeListener(MainTabListBannerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 更改标题
    @Override
    public void onPageSelected(int position) {
        if (null != MainTabListBannerViewHolder.getBanners(viewHolder)) {
            // The list is read from the holder on every call, so it follows lists swapped in by
            // bindData or setBannerData. A position at or past the list's size records nothing.
            if (position < MainTabListBannerViewHolder.getBanners(viewHolder).size()) {
                ActStatistics.setTitle(MainTabListBannerViewHolder.getBanners(viewHolder).get(position).title);
                if (viewHolder.isFragmentVisible(MainTabListBannerViewHolder.getFragment(viewHolder))) {
                    ActStatistics.reportTitle(MainTabListBannerViewHolder.getBanners(viewHolder).get(position).title);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
