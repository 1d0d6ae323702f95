/*
 * Handles the reply to the conversion job submitted by queryUploadState and keeps the task id it
 * was built with. Status code 0 in the first array element starts polling: one status query at
 * once, then a PollRunnable for the same id, posted every two seconds by schedulePoll. Any other
 * code, an empty id or a parse error goes to onFailure, which shows the conversion-failed tip.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class PictureScanImageExportActivity$QueryTaskCallback extends StatusCallback {

    public final String taskId;
    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$QueryTaskCallback(PictureScanImageExportActivity activity, String taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onFailure(int code, String respString) {
        super.onFailure(code, respString);
        // 显示转换失败
        PictureScanImageExportActivity.handleConvertFailure(activity);
    }

    @Override
    public void onSuccess(int code, String respString) {
        try {
            JSONArray list = JSON.parseArray(respString);
            JSONObject item = list.getJSONObject(0);
            JSONObject statusObj = item.getJSONObject("status");
            int statusCode = statusObj.getIntValue("code");
            // 状态码0表示成功，开始轮询任务状态
            if (statusCode == 0) {
                if (!TextUtils.isEmpty(taskId)) {
                    if (!PictureScanImageExportActivity.isCancelled(activity)) {
                        PictureScanImageExportActivity.doQueryTaskStatus(activity, taskId);
                        // The runnable has to be stored before doSchedulePoll, because
                        // schedulePoll posts whatever pollRunnable holds at that moment.
                        PictureScanImageExportActivity.setPollRunnable(activity, activity.new PollRunnable(taskId));
                        PictureScanImageExportActivity.doSchedulePoll(activity);
                    }
                } else {
                    onFailure(code, "");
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
