/*
 * Runs the album import on the owner screen, using the owner and path that its parent
 * AlbumResultTask holds.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

public class ImportImageTask implements Runnable{

    AlbumResultTask parent;

    public ImportImageTask(AlbumResultTask task) {
        parent = task;
    }

    @Override
    public void run() {
        PicImportActivity.importImageFromTask(parent.owner, parent.imagePath);
    }
}
