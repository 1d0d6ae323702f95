/*
 * On the main looper, it shows the decoded bitmap in the crop view, removes the loading overlay
 * and starts object detection on the temp copy that LoadImageRunnable wrote.
 */
package com.baidu.chengpian.digitalfax.view;

class LoadImageDoneRunnable implements Runnable {

    private final LoadImageRunnable loadImageRunnable;

    LoadImageDoneRunnable(final LoadImageRunnable runnable) {
        loadImageRunnable = runnable;
    }

    @Override
    public void run() {
        DigitalFaxProcessActivity.getCropImageView(loadImageRunnable.activity).setImageBitmap(
                DigitalFaxProcessActivity.getBitmap(loadImageRunnable.activity));
        DigitalFaxProcessActivity.hideLoadingViewFor(loadImageRunnable.activity);
        DigitalFaxProcessActivity.getImageProcessor(loadImageRunnable.activity).detectObject(DigitalFaxProcessActivity.getTempPath(loadImageRunnable.activity));
    }
}
