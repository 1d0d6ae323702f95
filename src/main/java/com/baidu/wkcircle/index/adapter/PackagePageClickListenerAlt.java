/*
 * Handles a tap on a second-layout package card. It routes from the adapter's context to the same
 * fixed operation link and logs the same event, VIP flag and package name as
 * PackagePageClickListener.
 */
package com.baidu.wkcircle.index.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.index.bean.IndexPackageSaleEntity;

import services.ServiceLocator;

public class PackagePageClickListenerAlt implements View.OnClickListener {
    private final IndexPackageItemListAdapter adapter;
    private final IndexPackageSaleEntity.DataBean.PackageListBean packageBean;
    public PackagePageClickListenerAlt(IndexPackageItemListAdapter adapter, IndexPackageSaleEntity.DataBean.PackageListBean packageBean) {
        this.adapter = adapter;
        this.packageBean = packageBean;
    }

    /**
     * The tapped card's packName is the only value that differs from one tap to the next. The
     * route and event id stay the same.
     */
    @Override
    public void onClick(View v) {
        //跳转活动页
        ServiceLocator.getInstance().getRouter().route((Activity) IndexPackageItemListAdapter.getContext(adapter), "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1&from_page=homepack");
        BdStatisticsService.getInstance().logEvent("7706", "act_id"
                , "7706", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "dataPackName", packageBean.packName);
    }
}
