/*
 * Handles the server's reply on how many trial edits a non-VIP user has left. It keeps the
 * activity, book and source tag from the request so that a positive count can open the edit page
 * through the header's openDocOperation. The failure paths shown open the edit title page instead.
 */
package com.baidu.chengpian.uniformbusinesscomponent.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import java.net.HttpURLConnection;

import callback.JsonCallback;

import services.ServiceLocator;

class ReaderHeaderViewSf$EditAvailabilityCallback extends JsonCallback {
    private final ReaderHeaderViewSf header;
    private final Activity activity;
    private final WenkuBook book;
    private final String from;

    ReaderHeaderViewSf$EditAvailabilityCallback(ReaderHeaderViewSf header, Activity activity, WenkuBook book, String from) {
        this.header = header;
        this.activity = activity;
        this.book = book;
        this.from = from;
    }

    @Override
    public void onFailure(int method, String error) {
        ServiceLocator.get().getBookService().openTitlePage(activity, "edit_reader_title", "edit_reader_title");
    }

    @Override
    public void onSuccess(int method, String result) {
        // The int argument is compared with HTTP 200; any other value skips parsing and ends at
        // the title page below.
        if (method == HttpURLConnection.HTTP_OK) {
            try {
                JSONObject resultObject = JSON.parseObject(result);
                JSONObject statusObj = resultObject.getJSONObject("status");
                // Only status.code 0 counts as success; a missing status or a non-zero code falls
                // through to the title page.
                if (statusObj != null && statusObj.getIntValue("code") == 0) {
                    JSONObject data = resultObject.getJSONObject("data");
                    if (data.containsKey("copyTimes")) {
                        WKConfig.getInstance().copyTimes = data.getIntValue("copyTimes");
                    }
                    if (data.containsKey("availableTimes")) {
                        // The count is stored on the header because openDocOperation appends it to
                        // the edit URL; for example 3 left gives &availableTimes=3, while 0 opens
                        // the title page.
                        header.availableTimes = data.getIntValue("availableTimes");
                        if (header.availableTimes > 0) {
                            header.openDocOperation(activity, book, from);
                        } else {
                            ServiceLocator.get().getBookService().openTitlePage(activity, "edit_reader_title", "edit_reader_title");
                        }
                        Logger.log("----------URL_API_EDITORlIMITED---mAvailableTimes:" + header.availableTimes);
                    }

                    // A successful reply without availableTimes only updates copyTimes and opens
                    // nothing.
                    return;
                }
            } catch (Exception e) {
            }
        }

        // Reached on non-200 codes, a failed status and parse exceptions such as a missing data
        // object.
        ServiceLocator.get().getBookService().openTitlePage(activity, "edit_reader_title", "edit_reader_title");
    }

}
