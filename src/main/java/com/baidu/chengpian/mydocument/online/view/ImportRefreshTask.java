/*
 * Runs on the main thread after ImportTask and redraws the row whose position ImportDataCallback
 * captured.
 */
package com.baidu.chengpian.mydocument.online.view;

public class ImportRefreshTask implements Runnable {

    private final ImportTask parent;

    public ImportRefreshTask(ImportTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.fragment.notifyItemChanged(parent.parent.position);
    }
}
