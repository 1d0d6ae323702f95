/*
 * Handles each status-poll reply for a conversion task and reports the outcome to PollRunnable
 * through the activity's pollState. Server code 4 marks the task failed, a non-empty data.url
 * marks it finished and starts the PDF download unless the page was finished, and anything else
 * leaves polling running. A transport failure stops polling at once.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class PictureScanImageExportActivity$PollStatusCallback extends StatusCallback {

    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$PollStatusCallback(PictureScanImageExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String respString) {
        // Unlike code 4, which only waits for the next PollRunnable run, a transport failure
        // removes the pending poll and shows the failure tip right away.
        super.onFailure(code, respString);
        // 停止轮询
        PictureScanImageExportActivity.getHandler(activity).removeCallbacks(PictureScanImageExportActivity.getPollRunnable(activity));
        // 显示转换失败
        PictureScanImageExportActivity.handleConvertFailure(activity);
    }

    @Override
    public void onSuccess(int code, String respString) {
        // 解析轮询返回的任务状态，状态码4表示失败，有url表示转换完成
        JSONArray list;
        JSONObject item;
        JSONObject statusObj;
        JSONObject data;
        String textKey;
        try {
            // A parse error is caught and ignored, leaving pollState unchanged, so the poll
            // already scheduled still runs.
            list = JSON.parseArray(respString);
            item = list.getJSONObject(0);
            statusObj = item.getJSONObject("status");
            int statusCode = statusObj.getInteger("code");
            // pollState -1 makes the next PollRunnable run call onConvertFailed, so the failure
            // shows up to two seconds later.
            if (statusCode == 4) {
                PictureScanImageExportActivity.setPollState(activity, -1);
                return;
            }
            data = item.getJSONObject("data");
            textKey = data.getString("url");
            String fileName = data.getString("file_name");
            // An empty or missing url keeps pollState at 0 and polling goes on; pollState 1 ends
            // the loop on its next run.
            if (!TextUtils.isEmpty(textKey)) {
                PictureScanImageExportActivity.setPollState(activity, 1);
                if (!PictureScanImageExportActivity.isCancelled(activity)) {
                    PictureScanImageExportActivity.doSubmitDownload(activity, textKey, fileName);
                }
            }
        } catch (Exception e) {
        }
    }

}
