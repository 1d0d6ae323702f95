/*
 * Handles each reply to a poll for a conversion job's result, logging the request and the step
 * outcome to WKPPTFormatConvertSM. It also sets the view's pollState: -1 when the business status
 * code is 4, 1 once a download URL is present, and unchanged otherwise. When a URL is present, it
 * hands off to downloadConvertedFile. For local files, every reply, failure or exception is also
 * sent as statistics event 8338, tagged with the poll counter and job id. A transport failure
 * removes the view's pollTask and reports the conversion failed.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

public class ConvertResultCallback extends StatusCallback {
    /** 类成员 */
    private final ConvertView convertView;
    /**
     * Round number of the poll this reply answers; used only in the 8338 event.
     */
    private final int counter;
    private final String id;
    /**
     * Request start time in milliseconds, paired with the current time in each recordRequest call.
     */
    private final long startTime;
    /**
     类本身的构造方法，ConvertResultCallback 回调
     @param convertView 外部类对象，int counter，String id，long startTime
     */
    public ConvertResultCallback(ConvertView convertView, int counter, String id, long startTime) {
        this.convertView = convertView;
        this.counter = counter;
        this.id = id;
        this.startTime = startTime;
    }

    /** 请求失败回调 */
    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);

        // -2 in the business-code slot marks a transport failure, as opposed to -1 for an
        // exception while parsing and the real status code on success.
        WKPPTFormatConvertSM.getInstance().recordRequest(
                WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOBDOWN,
                errorCode, -2,
                startTime, System.currentTimeMillis());
        // A failure that still carries 200 is logged only as a request, not as a step failure.
        if (errorCode != 200) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT_END,
                    "http code != 200",
                    "onFailure---" + errorCode + "---" + msg);
        }

        // View.removeCallbacks drops the queued poll task, so it does not run after the failure is
        // reported.
        this.convertView.removeCallbacks(this.convertView.pollTask);
        this.convertView.onConvertFailed();

        if (convertView.docItem.isLocalFile) {
            // Errors from the statistics service are caught so they cannot interrupt the failure
            // handling.
            try {
                BdStatisticsService.getInstance().sendEvent("8338",
                        "act_id", "8338",
                        "_wkts_", System.currentTimeMillis(),
                        "counter", counter,
                        "id", id,
                        "response", "errorCode:" + errorCode + " errorMsg" + msg,
                        "status", "fail");
            } catch (Exception e) {

            }
        }
    }

    /** 请求成功回调 */
    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            // The raw response is sent before parsing, so it is reported even when parsing later
            // throws.
            if (convertView.docItem.isLocalFile) {
                try {
                    BdStatisticsService.getInstance().sendEvent("8338",
                            "act_id", "8338",
                            "_wkts_", System.currentTimeMillis(),
                            "counter", counter,
                            "id", id,
                            "response", response,
                            "status", "success");
                } catch (Exception e) {

                }
            }

            JSONArray result = JSON.parseArray(response);
            JSONObject json = result.getJSONObject(0);
            // A missing status object or code makes this line throw, because a null Integer cannot
            // unbox, and control goes to the catch.
            int code = json.getJSONObject("status").getInteger("code");

            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOBDOWN,
                    statusCode, code,
                    startTime, System.currentTimeMillis());
            // Code 4 logs a business failure and sets pollState, but does not call onConvertFailed
            // here.
            if (code == 4) {
                this.convertView.pollState = -1;
                WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT_END,"bussiness code 异常",
                        "业务code---"+code);
            } else {
                JSONObject data = json.getJSONObject("data");
                String url = data.getString("url");
                String fileName = data.getString("file_name");
                if (!TextUtils.isEmpty(url)) {
                    // pollState becomes 1 before the stop check, so it is 1 even when a cancelled
                    // conversion skips the download.
                    this.convertView.pollState = 1;
                    if (this.convertView.stopped) {
                        return;
                    }

                    // The end of the result step and the start of the download step are recorded
                    // back to back.
                    WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT_END);
                    WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED);
                    this.convertView.downloadConvertedFile(url, fileName);
                } else {
                    // An empty URL with any code other than 4 only logs and leaves pollState
                    // unchanged.
                    WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT_END,"bussiness code 异常",
                            "url为空---");
                }
            }
        } catch (Exception e) {

            // -1 marks an exception while handling an HTTP success; pollState is not changed and
            // the view is not told of a failure here.
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOBDOWN,
                    statusCode, -1,
                    startTime, System.currentTimeMillis());

            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT_END,"程序逻辑错误",
                    "异常捕获m---"+e.getMessage()+"---"+response);

            if (convertView.docItem.isLocalFile) {
                try {
                    BdStatisticsService.getInstance().sendEvent("8338",
                            "act_id", "8338",
                            "_wkts_", System.currentTimeMillis(),
                            "counter", counter,
                            "id", id,
                            "response", response,
                            "exception", e.toString(),
                            "status", "exception");
                } catch (Exception ee) {

                }
            }
        }
    }
}
