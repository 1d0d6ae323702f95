package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.RectF;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.common.cropimage.CropImageView;

/**
 * Only onCropStart does anything: it records a statistics action. The other callbacks are no-ops,
 * and onCropStop always returns false.
 */
public class PictureScanImageCropActivity$CropEventListener implements CropImageView.CropListener {

    public final PictureScanImageCropActivity activity;

    public PictureScanImageCropActivity$CropEventListener(PictureScanImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCroppingChanged(boolean isCropping) {

    }

    @Override
    public void onCropCode(int code) {

    }

    @Override
    public void onCropStateChanged(int state) {

    }

    @Override
    public void onHintChanged(int text) {

    }

    @Override
    public boolean onCropStop(int reason) {
        return false;
    }

    @Override
    public void onCropRectChanged(RectF prev, RectF current, int aspectRatio) {

    }

    @Override
    public void onCropStart() {
        // Sent on every onCropStart call, not once per screen.
        BdStatisticsService.getInstance().trackAction("8276");
    }
}
