/*
 * On the main looper, it stops the scan animation and, if a filter was selected when the detection
 * result arrived, applies that filter's matrix to the crop view again.
 */
package com.baidu.chengpian.digitalfax.view;

class RefreshDoneRunnable implements Runnable {

    final RefreshBitmapRunnable refreshBitmapRunnable;

    RefreshDoneRunnable(final RefreshBitmapRunnable runnable) {
        refreshBitmapRunnable = runnable;
    }

    @Override
    public void run() {
        DigitalFaxProcessActivity.endAnimFor(refreshBitmapRunnable.activity);
        if (refreshBitmapRunnable.matrixBean != null) {
            DigitalFaxProcessActivity.getImageProcessor(refreshBitmapRunnable.activity).applyFilterMatrix(
                    refreshBitmapRunnable.matrixBean.getMatrix(),
                    DigitalFaxProcessActivity.getCropImageView(refreshBitmapRunnable.activity));
        }
    }
}
