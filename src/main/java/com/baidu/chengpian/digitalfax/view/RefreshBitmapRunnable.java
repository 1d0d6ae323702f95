/*
 * Moves the crop frame onto a detected object box. It converts the bean's box from original-bitmap
 * pixels into view coordinates and sets it on the crop view. It always posts RefreshDoneRunnable
 * afterwards, even when the mapping throws.
 */
package com.baidu.chengpian.digitalfax.view;

import android.graphics.RectF;

import com.baidu.chengpian.digitalfax.model.bean.FilterMatrixBean;
import com.baidu.chengpian.digitalfax.model.bean.ObjectDetectBean;

class RefreshBitmapRunnable implements Runnable {

    final ObjectDetectBean.ResultBean bean;
    final FilterMatrixBean matrixBean;
    final DigitalFaxProcessActivity activity;

    RefreshBitmapRunnable(final DigitalFaxProcessActivity activity, final ObjectDetectBean.ResultBean bean, final FilterMatrixBean matrixBean) {
        this.activity = activity;
        this.bean = bean;
        this.matrixBean = matrixBean;
    }

    @Override
    public void run() {
        try {
            // The frame rect is captured only while the stored size is still zero. Every later
            // result is mapped against that first capture rather than against the frame's current
            // position.
            if (DigitalFaxProcessActivity.getFrameWidth(activity) == 0
                    || DigitalFaxProcessActivity.getFrameHeight(activity) == 0) {
                DigitalFaxProcessActivity.setFrameWidth(activity,
                        DigitalFaxProcessActivity.getCropImageView(activity).getFrameRect().width());
                DigitalFaxProcessActivity.setFrameHeight(activity,
                        DigitalFaxProcessActivity.getCropImageView(activity).getFrameRect().height());
                DigitalFaxProcessActivity.setFrameLeft(activity,
                        DigitalFaxProcessActivity.getCropImageView(activity).getFrameRect().left);
                DigitalFaxProcessActivity.setFrameTop(activity,
                        DigitalFaxProcessActivity.getCropImageView(activity).getFrameRect().top);
            }
            // On-screen pixels per original pixel. For example, a frame 500 wide over a bitmap
            // 2000 wide gives dw = 0.25, so bean.left 400 maps to 100 + frameLeft.
            float dw = DigitalFaxProcessActivity.getFrameWidth(activity)
                    / DigitalFaxProcessActivity.getBitmapWidth(activity);
            float dh = DigitalFaxProcessActivity.getFrameHeight(activity)
                    / DigitalFaxProcessActivity.getBitmapHeight(activity);
            float left = bean.left * dw + DigitalFaxProcessActivity.getFrameLeft(activity);
            float top = bean.top * dh + DigitalFaxProcessActivity.getFrameTop(activity);
            float right = left + bean.width * dw;
            float bottom = top + bean.height * dh;
            DigitalFaxProcessActivity.getCropImageView(activity).setRectF(new RectF(left, top, right, bottom));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        DigitalFaxProcessActivity.getMainHandler(activity).post(new RefreshDoneRunnable(RefreshBitmapRunnable.this));
    }
}
