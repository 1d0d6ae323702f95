/*
 * Handles the reply to the request that starts a conversion job for convertId. onSuccess reads
 * status.code from the first element of a JSON array. Code 0 with a non-empty id and a view that
 * is not stopped moves on to polling. Any other outcome, including a parse error, runs onFailure,
 * which records the request with code -2 and calls onConvertFailed. Each path reports timing to
 * WKPPTFormatConvertSM, from startTime to the moment the reply is handled.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

/**
 * 转换任务请求回调
 */
public class ConvertJobCallback2 extends StatusCallback {


    public final ConvertView convertView;
    /**
     * Millisecond timestamp taken when the request started; each recordRequest call pairs it with
     * the current time.
     */
    public final long startTime;
    /**
     * Job id to poll. An empty or null value is treated as a failed reply, even when the code is
     * 0.
     */
    public final String convertId;

    public ConvertJobCallback2(ConvertView c, long t, String s) {
        super();

        convertView = c;
        startTime = t;
        convertId = s;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOB, statusCode, -2, startTime, System.currentTimeMillis());

        // When onSuccess falls back here with status 200, this generic step failure is not
        // recorded. onSuccess records its own reason after the call returns.
        if (statusCode != 200) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT_END, "http code != 200", "onFailure---" + statusCode + "---" + responseString);
        }
        convertView.onConvertFailed();
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            JSONArray json = JSON.parseArray(responseString);
            // An empty array makes getJSONObject(0) throw, and a missing status object makes the
            // next read throw. Both land in the catch and end in onFailure.
            JSONObject jsonObject = json.getJSONObject(0);
            JSONObject jsonstatus = jsonObject.getJSONObject("status");
            // fastjson's getIntValue gives 0 for an absent code, so a status object without a code
            // is read as success.
            int code = jsonstatus.getIntValue("code");
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOB, statusCode, code, startTime, System.currentTimeMillis());

            if (code == 0) {
                if (!TextUtils.isEmpty(convertId)) {
                    // If the view was stopped in the meantime, the reply is dropped: no step is
                    // recorded, no polling starts and no failure callback runs.
                    if (!convertView.stopped) {
                        WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT_END);
                        // Round 1 is queried at once; then the poll task for this id is created
                        // and scheduled.
                        convertView.convertRound(convertId, 1);
                        convertView.pollTask = convertView.new ConvertPollTask(convertId);
                        convertView.schedulePoll();
                    }
                } else {
                    // onFailure runs before the business failure is recorded, so onConvertFailed
                    // is reached first.
                    onFailure(statusCode, "");
                    WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT_END, "bussiness code 异常", "id为空---");
                }
            } else {
                onFailure(statusCode, "");
                WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT_END, "bussiness code 异常", "业务code---" + code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The request is recorded here with -1, and onFailure below records it again with -2,
            // so one parse error gives two request records.
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOB, statusCode, -1, startTime, System.currentTimeMillis());
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT_END, "程序逻辑错误", "异常捕获m---" + e.getMessage() + "---" + responseString);
            onFailure(statusCode, "");
        }
    }
}
