/*
 * Handles a click on the whole banner by routing to the banner's jump URL. It then reports event
 * 7322 with the statistics type, the banner type and a 1/0 VIP flag. The banner view's context is
 * cast to Activity, so a context that is not an Activity throws ClassCastException before anything
 * is reported.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;

import services.ServiceLocator;

public class BannerClickListener implements View.OnClickListener {

    public final IndexBannerView bannerView;

    public final IndexHomeEntity.DataBean.BannerInfoBean bannerInfo;

    public BannerClickListener(IndexBannerView view,IndexHomeEntity.DataBean.BannerInfoBean infoBean)
    {
        this.bannerView=view;
        this.bannerInfo=infoBean;
    }

    @Override
    public void onClick(View v) {
        // Routing runs before the report, so a failure in routing also skips the statistics call.
        ServiceLocator.getInstance().getRouter().route((Activity) bannerView.context, bannerInfo.jumpUrl);
        BdStatisticsService.getInstance().report("7322", "act_id", "7322",
                "type", WKConfig.getInstance().statisticsType,
                "bannerType", bannerInfo.bannerType,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }
}
