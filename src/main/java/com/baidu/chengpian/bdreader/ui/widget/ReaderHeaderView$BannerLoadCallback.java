/*
 * Handles the answer to the activity-banner check that ReaderHeaderView.loadActivityBanner starts.
 * A true result marks the banner as loaded, shows it, gives the top card and the holder flag 8 dp
 * margins on the left, top and right, and sends a statistic. A null or false result hides the
 * banner and leaves the loaded flag false, so a later bind asks again.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import common.ResponseCallback;

public class ReaderHeaderView$BannerLoadCallback extends ResponseCallback {
    public final ReaderHeaderView headerView;

    public ReaderHeaderView$BannerLoadCallback(ReaderHeaderView this$0) {
        this.headerView = this$0;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // The result is cast to Boolean, and only an explicit true counts as success.
        if (result != null && (Boolean) result) {
            ReaderHeaderView.setBannerLoaded(this.headerView, true);
            ReaderHeaderView.getActivityBanner(this.headerView).setVisibility(View.VISIBLE);
            int margin = DensityUtils2.dp2px(8.0f);
            ViewGroup.MarginLayoutParams topCardParams = (ViewGroup.MarginLayoutParams) ReaderHeaderView.getTopCardView(this.headerView).getLayoutParams();
            topCardParams.setMargins(margin, margin, margin, 0);
            ViewGroup.MarginLayoutParams holderFlagParams = (ViewGroup.MarginLayoutParams) ReaderHeaderView.getHolderFlagView(this.headerView).getLayoutParams();
            holderFlagParams.setMargins(margin, margin, margin, 0);
            BdStatisticsService.getInstance().addAct("8358");
            return;
        }
        ReaderHeaderView.getActivityBanner(this.headerView).setVisibility(View.GONE);
    }
}
