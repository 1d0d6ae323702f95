/*
 * Reacts to banner page changes by reading the list the holder stored in bindData and passing the
 * selected entity's order to StatsReporter; scroll and state callbacks do nothing.
 */
package com.baidu.cpinspiration.adapter.holder;

import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnPageChangeListener;

import app.stats4.StatsReporter;

/**
 * banner滚动事件
 */
public class BannerPageListener implements OnPageChangeListener {
    private final InspirationBannerViewHolder holder;

    public BannerPageListener(InspirationBannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reporting is skipped while the holder has no list yet, and a position at or past the
        // list's end is ignored rather than read.
        if (InspirationBannerViewHolder.getEntities(holder) != null
                && position < InspirationBannerViewHolder.getEntities(holder).size()) {
            // setLastNum runs before reportShow, and both get the same order value.
            StatsReporter.setLastNum(InspirationBannerViewHolder.getEntities(holder).get(position).order);
            StatsReporter.reportShow(InspirationBannerViewHolder.getEntities(holder).get(position).order);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
