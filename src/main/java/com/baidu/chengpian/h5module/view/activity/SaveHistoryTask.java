/*
 * Saves the history bean held by a HistoryRecordCallback through the shared SearchHistoryManager.
 * It first sets mCloudSync to 1, so the stored record carries that value.
 */
package com.baidu.chengpian.h5module.view.activity;

import app.search.history.SearchHistoryManager;

public class SaveHistoryTask implements Runnable {
    public final HistoryRecordCallback recordCallback;

    public SaveHistoryTask(HistoryRecordCallback callback) {
        this.recordCallback = callback;
    }

    @Override
    public void run() {
        this.recordCallback.bean.mCloudSync = 1;
        SearchHistoryManager.getInstance().saveHistory(this.recordCallback.bean);
    }
}
