/*
 * Receives the outcome of a capture started by the shutter listener and forwards the saved file
 * path to the layout's operate listener, if one is set.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

public class TakePhotoCallback implements CameraPreView.OnTakePhotoListener {
    public final TakePhotoClickListener clickListener;

    public TakePhotoCallback(TakePhotoClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(String filePath) {
        if (CameraLayout.getOperateListener(clickListener.cameraLayout) != null) {
            CameraLayout.getOperateListener(clickListener.cameraLayout).onPhotoTaken(filePath);
        }
    }
}
