/*
 * Handles a tap on a banner page. It always logs a statistics event with the tapped entity's
 * title. When both the holder's fragment and the entity exist, it passes the entity's target URL
 * to the shelf manager, which opens it from that fragment's activity.
 */
package com.baidu.cp.tab.redesigned.holder;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnBannerListener;

import app.account.ServiceRegistry;

public class BannerClickListener implements OnBannerListener<CommunityMixBannerEntity> {

    public final MainTabListBannerViewHolder viewHolder;

    public BannerClickListener(MainTabListBannerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onBannerClick(CommunityMixBannerEntity data, int position) {
        // The event is still sent when the entity is null, with an empty string as the title.
        BdStatisticsService.getInstance().sendEvent("10485",
                "act_id", "10485",
                "title", null == data ? "" : data.title);

        if (null != MainTabListBannerViewHolder.getFragment(viewHolder) && null != data) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(
                    MainTabListBannerViewHolder.getFragment(viewHolder).getActivity(),
                    data.targetUrl);
        }
    }
}
