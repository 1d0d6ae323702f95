/*
 * Handles the reply to uploading the source file for conversion, a JSON array whose first
 * element's data.id identifies the upload. A non-empty id records the request with code 0 and,
 * unless the view is stopped, marks the upload step ended. It then passes the id and the view's
 * convertType to executeConvert. An empty id or a parse error goes through onFailure, which
 * records code -2 and reports the conversion failed.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

public class UploadFileCallback extends StatusCallback {
    /** 类成员 */
    private final ConvertView convertView;
    private final long startTime;
    /**
     类本身的构造方法
     @param convertView 外部类对象
     */
    public UploadFileCallback(ConvertView convertView, long startTime) {
        this.convertView = convertView;
        this.startTime = startTime;
    }

    /** 请求失败回调 */
    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);

        WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_UPLOADFILE,
                errorCode, -2,
                startTime, System.currentTimeMillis());
        // onSuccess also calls onFailure, passing the reply's status code; if that code is 200
        // this branch is skipped and onSuccess logs its own reason instead.
        if (errorCode != 200) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_UPLOAD_FILE_END,
                    "http code != 200",
                    "onFailure---" + errorCode + "---" + msg);
        }
        this.convertView.onConvertFailed();
    }

    /** 请求成功回调 */
    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            JSONArray result = JSON.parseArray(response);
            String id = result.getJSONObject(0).getJSONObject("data").getString("id");
            if (!TextUtils.isEmpty(id)) {
                // Recorded before the stop check, so a cancelled upload still counts as a
                // successful request.
                WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_UPLOADFILE,
                        statusCode, 0,
                        startTime, System.currentTimeMillis());

                // 用户已取消转件
                if (this.convertView.stopped) {
                    return;
                }

                // Reached only when the view is not stopped, so a cancelled upload never records
                // the step end or starts conversion.
                WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_UPLOAD_FILE_END);
                this.convertView.executeConvert(id, this.convertView.convertType);
            } else {
                // Example: status 200 with an empty data.id records the request with -2, skips the
                // HTTP step failure, reports failure to the view, and then logs "id为空".
                onFailure(statusCode, "");

                WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_UPLOAD_FILE_END,
                        "bussiness code 异常",
                        "id为空---");
            }
        } catch (Exception e) {
            e.printStackTrace();

            // This -1 record is followed by a -2 record from the onFailure call below.
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_UPLOADFILE,
                    statusCode, -1,
                    startTime, System.currentTimeMillis());

            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_UPLOAD_FILE_END,
                    "程序逻辑错误",
                    "异常捕获m---"+e.getMessage()+"---"+response);

            onFailure(statusCode, "");
        }
    }
}
