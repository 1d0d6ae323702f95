/*
 * Result handler for the document export that the activity starts when the page reports save
 * status "3". A failure shows a "document save failed" toast, and a success hands the returned
 * link to openDownloadBook.
 */
package com.baidu.datalib.mindmap.activity;

import app.download.StatusCallback;

import component.toolkit.utils.toast.WenkuToast;

public class SaveRequestCallback extends StatusCallback {
    private final WkMindMapActivity activity;

    public SaveRequestCallback(WkMindMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, String info) {
        WenkuToast.show("文档保存失败");
    }

    @Override
    public void onSuccess(int code, String link) {
        activity.openDownloadBook(link);
    }
}
