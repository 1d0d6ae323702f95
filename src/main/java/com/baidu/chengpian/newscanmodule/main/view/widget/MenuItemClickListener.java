/*
 * Turns a tap in the feature grid into a feature callback: it finds the tapped item's group by
 * name in the dialog's adapter, casts the item's payload to a menu item bean, and passes both to
 * the dialog's feature listener.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import com.baidu.chengpian.newscanmodule.bean.CameraMenuItem;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.newscanmodule.main.view.adapter.TakePhotoFeaturesAdapter;

public class MenuItemClickListener implements TakePhotoFeaturesAdapter.OnItemClickListener {
    private final TakePhotoFeaturesView featuresView;

    public MenuItemClickListener(TakePhotoFeaturesView featuresView) {
        this.featuresView = featuresView;
    }

    @Override
    public void onItemClick(CameraMenuItem item) {
        if (TakePhotoFeaturesView.getFeatureClickListener(featuresView) != null) {
            CameraMenuListBean.Data.CameraMenuBean groupBean = TakePhotoFeaturesView.getAdapter(featuresView)
                    .findCameraMenuBy(item.groupName);
            CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean data =
                    (CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean) item.data;
            // The listener's parameters are non-null, so a missing group or payload skips the
            // call.
            if (groupBean != null && data != null) {
                TakePhotoFeaturesView.getFeatureClickListener(featuresView).onFeatureItemClick(groupBean, data);
            }
        }
        // Closes the dialog on every tap, even when nothing was reported.
        featuresView.dismiss();
    }
}
