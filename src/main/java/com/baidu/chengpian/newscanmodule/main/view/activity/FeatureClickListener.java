/*
 * Forwards a tap in the features panel to selectMenuAndItem, which scrolls both menu lists to the
 * chosen menu and item, and then records a statistics event that carries the item id.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.newscanmodule.main.view.widget.TakePhotoFeaturesView;

class FeatureClickListener implements TakePhotoFeaturesView.OnFeatureItemClickListener {

    private final TakePhotoActivity owner;

    public FeatureClickListener(TakePhotoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFeatureItemClick(@NonNull CameraMenuListBean.Data.CameraMenuBean menu, @NonNull CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item) {
        TakePhotoActivity.onFeatureSelected(owner, menu, item);

        // The event is sent after the selection step, so it fires even when the menu or item is
        // not found in the current lists.
        BdStatisticsService.getInstance().sendEvent("8682", "act_id", "8682", "funcId", item.id);
    }
}
