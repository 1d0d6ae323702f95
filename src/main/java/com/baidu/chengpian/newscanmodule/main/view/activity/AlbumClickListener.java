/*
 * Handles taps inside the album picker shown by TakePhotoActivity. The close and album taps only
 * send statistics events, and a tap on the picture area hides the picker. Choosing an image hands
 * its path to PictureCropActivity, together with the activity's current menu list, source and
 * selected menu and item indexes.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.media.LocalMedia;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;

class AlbumClickListener implements SelectPictureView.OnClickListener {

    private final TakePhotoActivity owner;

    public AlbumClickListener(TakePhotoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCloseClick(View v) {
        BdStatisticsService.getInstance().sendEvent("8561", "act_id", "8561");
    }

    @Override
    public void onAlbumClick(View v) {
        BdStatisticsService.getInstance().sendEvent("8562", "act_id", "8562");
    }

    @Override
    public void onPictureClick(View v) {
        TakePhotoActivity.getAlbumView(owner).setVisibility(View.GONE);
    }

    @Override
    public void onPictureSelected(View v, LocalMedia media) {
        int menuIndex = TakePhotoActivity.getSelectedMenuIndex(owner);
        int itemIndex = TakePhotoActivity.getSelectedItemIndex(owner);
        // The aspect ratio passed here is 0f, while a photo taken with the camera gets a ratio
        // computed from the preview size in cropPicture. Both indexes are -1 when nothing is
        // selected.
        PictureCropActivity.start(owner, TakePhotoActivity.REQUEST_PICTURE_CROP_CODE, media.getPath(), TakePhotoActivity.getMenuList(owner), TakePhotoActivity.getSource(owner), 0f, menuIndex, itemIndex);
    }
}
