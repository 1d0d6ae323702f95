/*
 * Answers TakePhotoBlurView's requests for the activity's currently selected first-level menu and
 * second-level item.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.newscanmodule.main.view.widget.TakePhotoBlurView;

class BlurEffectsListener implements TakePhotoBlurView.OnBlurEffectsListener {

    private final TakePhotoActivity owner;

    public BlurEffectsListener(TakePhotoActivity owner) {
        this.owner = owner;
    }

    @Override
    public CameraMenuListBean.Data.CameraMenuBean getMenuBean() {
        return TakePhotoActivity.getSelectedMenu(owner);
    }

    @Override
    public CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean getMenuItemBean() {
        // The item is returned only when the selected menu exists and has a non-empty item list;
        // otherwise the result is null, even if selectedMenuItem still holds a value.
        if (TakePhotoActivity.getSelectedMenu(owner) != null && TakePhotoActivity.getSelectedMenu(owner).itemList != null && TakePhotoActivity.getSelectedMenu(owner).itemList.size() > 0)
            return owner.selectedMenuItem;
        else
            return null;
    }
}
