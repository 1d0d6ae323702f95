/*
 * Applies the result of the header's banner load request to the header's activity banner.
 */
package com.baidu.chengpian.uniformbusinesscomponent.ui;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import common.ResponseCallback;

class ReaderHeaderViewSf$BannerVisibilityCallback extends ResponseCallback {
    private final ReaderHeaderViewSf header;

    ReaderHeaderViewSf$BannerVisibilityCallback(ReaderHeaderViewSf header) {
        this.header = header;
    }

    @Override
    public void onSuccess(int method, Object result) {
        // A null or false result hides the banner; only true marks it shown, which stops
        // loadActivityBanner from requesting it again.
        if (result != null && ((Boolean) result)) {
            header.isBannerShown = true;
            header.activityBanner.setVisibility(View.VISIBLE);

            BdStatisticsService.getInstance().addSimpleAct("8358");
        } else {
            header.activityBanner.setVisibility(View.GONE);
        }
    }
}
