/*
 * Handles taps on the two crop-screen buttons. The left one returns FAIL with the untouched image
 * path and closes the screen. The right one starts a crop into cropFilePath, unless a crop is
 * already running or the scan overlay is still showing. Both crop callbacks keep a reference to
 * this listener so they can reach the screen and clear its cropping flag.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.net.Uri;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;

import imageutil.ImagePathConfig;

import java.io.File;

public class CropButtonClickListener implements View.OnClickListener {
    public final TranslateImageCropActivity activity;

    public CropButtonClickListener(TranslateImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_crop_btn_left) {
            TranslateDetailActivity.setResult(activity, TranslateImageCropActivity.FAIL, activity.imagePath);
            BdStatisticsService.getInstance().sendEvent("new_scan_translate_crop_click", "act_id", 5579);
            activity.finish();
        } else if (id == R.id.image_crop_right) {
            // The scan overlay stays visible until the source image load finishes, so taps made
            // before then are ignored.
            if (activity.detailScanView.getVisibility() == View.VISIBLE) {
                return;
            }
            if (activity.cropping) {
                return;
            }
            BdStatisticsService.getInstance().sendEvent("new_scan_translate_crop_finish_click", "act_id", 5578);
            // Set before the crop starts so that a second tap returns early. The crop and save
            // callbacks clear it on error, and the return runnables clear it after finishing.
            activity.cropping = true;
            activity.cropImageView.startCrop(
                    Uri.fromFile(new File(ImagePathConfig.cropFilePath)),
                    new CropResultCallback(this),
                    new SaveCropResultCallback(this));
        }
    }
}
