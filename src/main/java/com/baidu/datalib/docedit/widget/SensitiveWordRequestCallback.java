/*
 * Handles the HTTP reply to the sensitive-word check started by checkSensitiveWord and turns it
 * into one SensitiveWordResultListener call. Each request is reported through WkDocGCSM with a
 * status value and its duration. A parsed reply with status code 0 passes true and the data
 * entity. A failure, a reply without status, or an exception during handling passes false and
 * null, which SensitiveWordCheckCallback treats as not blocked and submits. A reply with a
 * non-zero status code, or onSuccess with a status other than 200, calls no listener and is only
 * reported.
 */
package com.baidu.datalib.docedit.widget;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.database.SensitiveWordModel;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

// 敏感词校验请求回调
class SensitiveWordRequestCallback extends StatusCallback {
    private final DocEditInputBottomLayout inputLayout;
    private final DocEditInputBottomLayout.SensitiveWordResultListener listener;
    /**
     * Wall-clock start in milliseconds; each report spans from it to the time of the report.
     */
    private final long startTime;
    private final String inputText;

    SensitiveWordRequestCallback(DocEditInputBottomLayout inputLayout,
                                 DocEditInputBottomLayout.SensitiveWordResultListener listener,
                                 long startTime,
                                 String inputText) {
        this.inputLayout = inputLayout;
        this.listener = listener;
        this.startTime = startTime;
        this.inputText = inputText;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        // A 200 here comes from the fallback calls in onSuccess, which report separately. Only
        // other status codes are reported here, with -4.
        if (statusCode != 200) {
            WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_check_sensitive_word",
                    statusCode,
                    -4,
                    startTime,
                    System.currentTimeMillis(),
                    "text", inputText,
                    "location", "docEditor"
            );
            WkDocGCSM.getInstance().logIfReady("req_check_sensitive_word_end",
                    "http code != 200", "onFailure---" + statusCode + "---" + responseString);
        }
        if (listener != null) {
            // Called on every failure path, so a failed check lets the text through as unblocked.
            listener.onCheckResult(false, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // Reported step value: the reply's status code, -1 without status, -3 on an exception, -4
        // from onFailure, and 0 when statusCode is not 200.
        int check = 0;
        try {
            if (statusCode == 200) {
                SensitiveWordModel dataModel = JSON.parseObject(responseString, SensitiveWordModel.class);
                if (dataModel.statusEntity != null) {
                    if (dataModel.statusEntity.code == 0) {
                        if (listener != null) {
                            listener.onCheckResult(true, dataModel.dataEntity);
                            WkDocGCSM.getInstance().logWithoutArgs("req_check_sensitive_word_end");
                        } else {
                            WkDocGCSM.getInstance().logIfReady("req_check_sensitive_word_end",
                                    "程序逻辑错误", "回调listener为空");
                        }
                    } else {
                        WkDocGCSM.getInstance().logIfReady("req_check_sensitive_word_end",
                                "bussiness code 异常", "data中code不为0---" + responseString);
                    }
                    check = dataModel.statusEntity.code;
                } else {
                    WkDocGCSM.getInstance().logIfReady("req_check_sensitive_word_end",
                            "bussiness code 异常",
                            "data中status为空---" + responseString);
                    check = -1;
                    // Falls back to onFailure. With statusCode 200 that skips its own report but
                    // still gives the listener false; the report below then carries -1.
                    onFailure(statusCode, "");
                }
            }
            WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_check_sensitive_word",
                    statusCode,
                    check,
                    startTime,
                    System.currentTimeMillis(),
                    "text", inputText,
                    "location", "docEditor"
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while parsing or handling lands here. onFailure informs the listener,
            // and then the step is reported with -3.
            onFailure(statusCode, "");
            // -3作为异常捕获提交点
            WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_check_sensitive_word",
                    statusCode,
                    -3,
                    startTime,
                    System.currentTimeMillis(),
                    "text", inputText,
                    "location", "docEditor");
            WkDocGCSM.getInstance().logIfReady("req_check_sensitive_word_end",
                    "程序逻辑错误", "异常捕获---" + e.getMessage() + "---" + responseString);
        }
    }
}
