/*
 * Same as FinishExportEditedTask, but for crops that fit the screen. When cropSucceeded is set,
 * the result intent carries pictureScanFinalFilePath, the saved crop file itself. The activity is
 * finished in every case.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;

import imageutil.ImagePathConfig;

public class FinishExportOriginalTask implements Runnable {
    public final FinishCropSaveTask finishCropSaveTask;

    public FinishExportOriginalTask(FinishCropSaveTask task) {
        finishCropSaveTask = task;
    }

    @Override
    public void run() {
        if (PictureScanImageEditActivity.getCropImageView(finishCropSaveTask.cropSaveFinishListener.activity) != null) {
            PictureScanImageEditActivity.getCropImageView(finishCropSaveTask.cropSaveFinishListener.activity)
                    .refreshFrameData();
        }
        // The intent is only stored here; the activity's finish override is what passes it to
        // setResult.
        if (PictureScanImageEditActivity.isCropSucceeded(finishCropSaveTask.cropSaveFinishListener.activity)) {
            Intent intent = new Intent();
            intent.putExtra(PictureScanImageEditActivity.IMAGE_PATH,
                    ImagePathConfig.pictureScanFinalFilePath);
            finishCropSaveTask.cropSaveFinishListener.activity.setResultData(intent);
        }
        finishCropSaveTask.cropSaveFinishListener.activity.finish();
    }
}
