/*
 * Handles the response to the request sent by BundleSalesBatchDownloadManager.startBatchDownload.
 * Either outcome clears the manager's busy flag. A response with status code 0 and a non-empty
 * downloadLink becomes a WenkuBook stored on the manager, which is then either reported readable
 * or handed to the reader to download. Every other outcome reports status 2.
 */
package com.baidu.chengpian.bdreader.batchdownload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import callback.JsonCallback;

import services.ServiceLocator;

/**
 * 开始下载回调类
 */
public class StartDownloadCallback extends JsonCallback {

    public final BundleSalesBatchDownloadManager manager;
    public final String bookId;
    public final Context context;

    public StartDownloadCallback(BundleSalesBatchDownloadManager manager,
                                 String bookId, Context context) {
        this.manager = manager;
        this.bookId = bookId;
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        super.onFailure(statusCode, message);
        manager.downloading = false;
        manager.updateBatchDownloadStatus(2);
    }

    @Override
    public void onSuccess(int statusCode, String body) {
        try {
            // The flag is cleared before parsing, so a malformed body still leaves the manager
            // free for another start.
            manager.downloading = false;
            JSONObject content = JSONObject.parseObject(body);
            // A missing status or data object throws here and lands in the catch, which reports
            // failure.
            int code = content.getJSONObject("status").getIntValue("code");
            JSONObject data = content.getJSONObject("data");
            String downloadLink = data.getString("downloadLink");

            if (code == 0 && !TextUtils.isEmpty(downloadLink)) {
                EventDispatcher.getInstance().sendEvent(new Event(220, bookId));

                WenkuBook book = new WenkuBook();
                book.mWkId = data.getString("docId");
                book.mTitle = data.getString("docTitle");
                // A non-numeric docType throws NumberFormatException, which is also reported as
                // failure.
                book.mType = Integer.parseInt(data.getString("docType"));
                book.mFromViewPosition = "reader_package_sale_vip_paysource";

                manager.book = book;
                manager.downloadLink = downloadLink;

                // If the book is already stored locally it is reported readable at once. Book and
                // link stay on the manager either way.
                if (ServiceLocator.getInstance().getBookManager().findLocalBook(book) != null) {
                    manager.updateBatchDownloadStatus(1);
                } else {
                    ServiceLocator.getInstance().getReaderManager().downloadBook(context, book, downloadLink);
                }
            } else {
                manager.updateBatchDownloadStatus(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            manager.updateBatchDownloadStatus(2);
        }
    }
}
