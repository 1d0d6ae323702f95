/*
 * Main-thread step that opens the crop page, through the owner's startCrop, with the gallery path
 * that SavePicTask produced.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

class StartCropRunnable implements Runnable {
    private final SavePicTask task;
    private final String path;

    StartCropRunnable(SavePicTask savePicTask, String imagePath) {
        this.task = savePicTask;
        this.path = imagePath;
    }

    @Override
    public void run() {
        this.task.owner.startCrop(path);
    }
}
