/*
 * Handles the crop screen's two buttons. The left one closes the activity. The right one reports a
 * statistics event and starts cropping into pictureScanCropFilePath.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.net.Uri;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.common.cropimage.CropImageView;

import imageutil.ImagePathConfig;

import java.io.File;

public class PictureScanImageCropActivity$ClickListener implements View.OnClickListener {

    public final PictureScanImageCropActivity activity;

    public PictureScanImageCropActivity$ClickListener(PictureScanImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_crop_btn_left) {
            activity.finish();
        } else if (id == R.id.image_crop_right) {
            //点击了图片裁剪完成的点击
            BdStatisticsService.getInstance().sendEvent("8277", "act_id", "8277");
            CropImageView cropImageView = PictureScanImageCropActivity.getCropImageView(activity);
            Uri outputUri = Uri.fromFile(new File(ImagePathConfig.pictureScanCropFilePath));
            // Two callbacks are passed. CropBitmapCallback records whether cropping succeeded, and
            // CropSaveCallback continues the flow once the file is written. The edit screen opens
            // only if the save succeeds and the crop flag is true.
            cropImageView.startCrop(outputUri,
                    new PictureScanImageCropActivity$ClickListener$CropBitmapCallback(this),
                    new PictureScanImageCropActivity$ClickListener$CropSaveCallback(this));
        }
    }
}
