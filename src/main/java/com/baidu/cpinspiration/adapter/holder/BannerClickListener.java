/*
 * Handles taps on banner items: for a non-null entity in an Activity-hosted view, it reports the
 * entity's order to StatsReporter and opens its targetUrl through the shelf manager's router.
 */
package com.baidu.cpinspiration.adapter.holder;

import android.app.Activity;

import app.account.ServiceRegistry;
import app.stats4.StatsReporter;

import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnBannerListener;
import com.baidu.cpinspiration.entity.InspirationBannerEntity;

/**
 * banner点击事件
 */
public class BannerClickListener implements OnBannerListener<InspirationBannerEntity> {
    private final InspirationBannerViewHolder holder;

    public BannerClickListener(InspirationBannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBannerClick(InspirationBannerEntity data, int position) {
        // The Activity check guards the cast in the router call, so a view hosted in any other
        // context makes the tap a no-op, including the report.
        if (data != null && holder.itemView.getContext() instanceof Activity) {
            StatsReporter.reportClick(data.order);
            ServiceRegistry.getInstance().getShelfManager().openRouter(
                    (Activity) holder.itemView.getContext(),
                    data.targetUrl
            );
        }
    }
}
