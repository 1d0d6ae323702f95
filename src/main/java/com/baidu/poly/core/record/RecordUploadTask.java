/*
 * Worker-thread job that takes all cached records and uploads them, leaving RecordSaveListener to
 * report the result and restore the records as needed.
 */
package com.baidu.poly.core.record;

import com.baidu.poly.settle.SettleResultListener;

import com.baidu.poly.core.upload.RecordUploader;

import org.json.JSONArray;

public final class RecordUploadTask implements Runnable {
    public SettleResultListener listener;

    public RecordUploadTask(SettleResultListener settleResultListener) {
        this.listener = settleResultListener;
    }

    @Override
    public void run() {
        JSONArray recordsData = RecordCache.loadRecords();
        // Nothing cached, or an unreadable file, means no upload and no callback.
        if (recordsData == null) {
            return;
        }
        RecordUploader.upload(recordsData, new RecordSaveListener(this, recordsData));
    }
}
