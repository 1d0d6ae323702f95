/*
 * Feeds IndexCarouselView with image loading and event handling for the activity banner carousel.
 * Selecting an item reports the show event 7321, and clicking an item with a router target routes
 * there and reports the click event 7322. Both reports carry the outer banner's type and the
 * item's key as position. IndexBannerView.buildCarouselItems sets that key to the item's list
 * index, so positions read "0", "1" and so on.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;

import services.ServiceLocator;

import imageloader.ImageLoader;

/**
 * It holds the banner view for its context and the outer banner info for bannerType in every
 * report.
 */
public class CarouselConfigListener implements IndexCarouselView.ViewConfigListener {

    public final IndexBannerView bannerView;

    public final IndexHomeEntity.DataBean.BannerInfoBean bannerInfo;

    public CarouselConfigListener(IndexBannerView view, IndexHomeEntity.DataBean.BannerInfoBean infoBean) {
        this.bannerView = view;
        this.bannerInfo = infoBean;
    }

    @Override
    public void loadImage(ImageView view, String picUrl) {
        if (view != null) {
            if (!TextUtils.isEmpty(picUrl)) {
                // The default banner drawable shows while the picture loads; an empty URL or a
                // null view leaves the ImageView untouched.
                int resDf = R.drawable.find_doc_banner_item_df_bg;
                ImageLoader.getInstance().loadImageWithPlaceholder(bannerView.context, picUrl, resDf, view);
            }
        }
    }

    @Override
    public void onItemSelected(String bid, CarouselModel.BannerItem item) {
        // Each selection of a non-null item sends one show report, so the carousel path reports
        // per item shown rather than once per banner.
        if (item != null) {
            BdStatisticsService.getInstance().report("7321"
                    , "act_id", "7321"
                    ,"type", WKConfig.getInstance().statisticsType
                    ,"bannerType", bannerInfo.bannerType
                    ,"isVip", WKConfig.getInstance().isVip() ? 1 : 0
                    ,"position", item.mItemKey);
        }
    }

    @Override
    public void onItemClick(CarouselModel.BannerItem item) {
        // Items with an empty router are neither routed nor reported; the Activity cast has the
        // same requirement as in BannerClickListener.
        if (!TextUtils.isEmpty(item.mRouter)) {
            ServiceLocator.getInstance().getRouter().route((Activity) bannerView.context, item.mRouter);
            BdStatisticsService.getInstance().report("7322"
                    , "act_id", "7322"
                    ,"type", WKConfig.getInstance().statisticsType
                    ,"bannerType", bannerInfo.bannerType
                    ,"isVip", WKConfig.getInstance().isVip() ? 1 : 0
                    ,"position", item.mItemKey);
        }
    }

    @Override
    public void onDefaultCardClick() {

    }
}
