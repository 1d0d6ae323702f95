/*
 * Opens the crop screen for the gallery copy of a camera capture, taking the screen from its
 * parent CameraResultTask.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

public class OpenCropTask implements Runnable{

    CameraResultTask parent;
    /**
     * The path returned by saveImageToAlbum, which differs from the file the camera wrote.
     */
    String imagePath;

    public OpenCropTask(CameraResultTask task,String imagePath) {
        parent = task;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        PicImportActivity.openImageCropFromTask(parent.owner,imagePath);
    }
}
