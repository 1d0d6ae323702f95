/*
 * Crop view listener for the activity. Every callback does nothing except onCancel, which reports
 * a statistics action.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.RectF;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.common.cropimage.CropImageView;

public class PictureScanImageCropActivity$CropEventListener implements CropImageView.CropListener {

    public final PictureScanImageCropActivity activity;

    public PictureScanImageCropActivity$CropEventListener(PictureScanImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivate(boolean isCropping) {

    }

    @Override
    public void onItemLocked(int code) {

    }

    @Override
    public void onImageTouch(int state) {

    }

    @Override
    public void onCropChanged(int text) {

    }

    /**
     * Returns false whatever reason code the crop view passes.
     */
    @Override
    public boolean isItemUnlocked(int reason) {
        return false;
    }

    @Override
    public void onRectChanged(RectF prev, RectF current, int aspectRatio) {

    }

    @Override
    public void onCancel() {
        // Sent on every onCancel call, not once per screen.
        BdStatisticsService.getInstance().trackAction("8276");
    }
}
