/*
 * Carries the placement of one page image from ResourceLayoutTask to the root view, so the layout
 * pass can queue the image and add it later when the task runs.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Rect;

/**
 * All values are captured in final fields when the layout pass builds the task, so later changes
 * to the page do not alter a queued task.
 */
public class ImageRenderTask implements Runnable {
    private final ResourceLayoutTask resourceLayoutTask;
    private final int fileIndex;
    private final int imageType;
    private final Rect rect;
    private final int sourceWidth;
    private final String data;
    private final int width;
    private final int height;
    public ImageRenderTask(final ResourceLayoutTask resourceLayoutTask,
                           final int fileIndex,
                           final int imageType,
                           final Rect rect,
                           final int sourceWidth,
                           final String data,
                           final int width,
                           final int height) {
        this.resourceLayoutTask = resourceLayoutTask;
        this.fileIndex = fileIndex;
        this.imageType = imageType;
        this.rect = rect;
        this.sourceWidth = sourceWidth;
        this.data = data;
        this.width = width;
        this.height = height;
    }
    /**
     * Reaches the root view through the layout task's package-level field and passes a fixed 500
     * along with the stored values.
     */
    @Override
    public void run() {
        resourceLayoutTask.rootView.addImageView(fileIndex, imageType, rect, sourceWidth, data, 500, width, height);
    }
}
