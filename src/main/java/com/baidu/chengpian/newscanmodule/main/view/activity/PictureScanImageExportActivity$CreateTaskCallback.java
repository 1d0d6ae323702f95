/*
 * Handles the reply to the picture-to-PDF task creation request sent by submitPicToPdf. On success
 * it reads the task id from data.id of the first array element and, unless the page has been
 * finished, submits the conversion job through queryUploadState with TYPE_PIC_PDF. An empty id or
 * any parse error goes to onFailure, which shows the conversion-failed tip.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class PictureScanImageExportActivity$CreateTaskCallback extends StatusCallback {

    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$CreateTaskCallback(PictureScanImageExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String respString) {
        super.onFailure(code, respString);
        PictureScanImageExportActivity.handleConvertFailure(activity);
    }

    @Override
    public void onSuccess(int code, String respString) {
        try {
            // 解析返回数据，取任务id
            JSONArray list = JSON.parseArray(respString);
            // For example [{"data":{"id":"abc"}}] gives taskId "abc"; a missing element or field
            // throws and falls into the catch below.
            JSONObject item = list.getJSONObject(0);
            JSONObject data = item.getJSONObject("data");
            String taskId = data.getString("id");
            if (!TextUtils.isEmpty(taskId)) {
                if (!PictureScanImageExportActivity.isCancelled(activity)) {
                    PictureScanImageExportActivity.doQueryUploadState(activity, taskId,
                            PictureScanImageExportActivity.TYPE_PIC_PDF);
                }
            } else {
                onFailure(code, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFailure(code, "");
        }
    }

}
