/*
 * Fixes the orientation of an album image at the given path, then hands an ImportImageTask to
 * TaskExecutor2.executeOnMain so that the owner screen imports that same path.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import app.image3.ImageUtils2;

import app.util5.TaskExecutor2;

public class AlbumResultTask implements Runnable{

    /**
     * Read later by ImportImageTask, together with imagePath, to reach the screen and the file.
     */
    PicImportActivity owner;
    String imagePath;

    public AlbumResultTask(PicImportActivity owner, String imagePath) {
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        ImageUtils2.correctImageOrientation(imagePath);
        TaskExecutor2.executeOnMain(new ImportImageTask(AlbumResultTask.this));
    }
}
