/*
 * Handles the upload result for one batch of records. It forwards the result to the caller's
 * listener and, on result code 1, puts the batch back in the cache.
 */
package com.baidu.poly.core.record;

import com.baidu.poly.settle.SettleResultListener;

import org.json.JSONArray;

public class RecordSaveListener extends SettleResultListener {
    /**
     * The task whose listener, if any, is told each result first.
     */
    public final RecordUploadTask uploadTask;
    public JSONArray records;

    public RecordSaveListener(RecordUploadTask recordUploadTask, JSONArray recordsData) {
        this.uploadTask = recordUploadTask;
        this.records = recordsData;
    }

    @Override
    public void onResult(int resultCode, String resultContent) {
        RecordUploadTask recordUploadTask = this.uploadTask;
        SettleResultListener settleResultListener = recordUploadTask.listener;
        if (settleResultListener != null) {
            settleResultListener.onResult(resultCode, resultContent);
        }
        // Result code 1 writes the records back to the cache, ahead of those added meanwhile
        if (resultCode == 1) {
            // Records added during the upload are taken from the file here and appended, e.g. 3
            // sent plus 2 new are saved as 5.
            JSONArray addedRecords = RecordCache.loadRecords();
            if (addedRecords != null) {
                for (int i = 0; i < addedRecords.length(); i++) {
                    this.records.put(addedRecords.opt(i));
                }
            }
            RecordCache.saveRecords(this.records);
        }
    }
}
