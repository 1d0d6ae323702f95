/*
 * Main-thread step that closes the edit screen after a clip crop whose image was scaled. If
 * cropSucceeded is set, the scaled copy's path goes into the result intent under IMAGE_PATH, and
 * finish then returns it with RESULT_OK.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;

import imageutil.ImagePathConfig;

public class FinishExportEditedTask implements Runnable {
    public final FinishCropSaveTask finishCropSaveTask;

    public FinishExportEditedTask(FinishCropSaveTask task) {
        finishCropSaveTask = task;
    }

    @Override
    public void run() {
        if (PictureScanImageEditActivity.getCropImageView(finishCropSaveTask.cropSaveFinishListener.activity) != null) {
            PictureScanImageEditActivity.getCropImageView(finishCropSaveTask.cropSaveFinishListener.activity)
                    .refreshFrameData();
        }
        if (PictureScanImageEditActivity.isCropSucceeded(finishCropSaveTask.cropSaveFinishListener.activity)) {
            Intent intent = new Intent();
            intent.putExtra(PictureScanImageEditActivity.IMAGE_PATH,
                    ImagePathConfig.pictureScanFinalOrgCopyFilePath);
            finishCropSaveTask.cropSaveFinishListener.activity.setResultData(intent);
        }
        // finish runs even when cropSucceeded is false; the caller then gets RESULT_OK with no
        // result intent.
        finishCropSaveTask.cropSaveFinishListener.activity.finish();
    }
}
