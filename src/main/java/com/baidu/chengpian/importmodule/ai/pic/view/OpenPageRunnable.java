/*
 * Main-thread step that opens the AI page with the album image path that the copy task kept.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

class OpenPageRunnable implements Runnable {
    private final CopyGalleryPicTask task;

    OpenPageRunnable(CopyGalleryPicTask copyGalleryPicTask) {
        this.task = copyGalleryPicTask;
    }

    @Override
    public void run() {
        task.owner.openAiPage(task.path);
    }
}
