/*
 * Advances the simulated progress bar by one per tick, with ticks posted 100 ms apart. Before the
 * conversion is done it halts at 85 without rescheduling; onUploadComplete restarts it from 95.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

/**
 * 模拟转换进度：每次前进1，转换未完成时停在85.
 */
public class PictureScanImageExportActivity$ProgressRunnable implements Runnable {

    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$ProgressRunnable(PictureScanImageExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!PictureScanImageExportActivity.isConvertDone(activity)
                && PictureScanImageExportActivity.getProgress(activity) == 85) {
            return;
        }
        PictureScanImageExportActivity.addProgress(activity, 1);
        PictureScanImageExportActivity.getProgressBar(activity).setProgress(PictureScanImageExportActivity.getProgress(activity));
        // From 95 it takes five ticks to reach 100, and the tick that hits maxProgress shows the
        // success view instead of rescheduling.
        if (PictureScanImageExportActivity.getProgress(activity) < PictureScanImageExportActivity.getMaxProgress(activity)) {
            PictureScanImageExportActivity.scheduleProgressTick(activity);
        } else {
            PictureScanImageExportActivity.showUploadResult(activity, true);
        }
    }
}
