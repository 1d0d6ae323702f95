/*
 * Handles the reply to the doc-info notify request, which closes a conversion's statistics run.
 * Both outcomes record the request timing, with code -2 on failure or 0 on success, and then call
 * finish on WKPPTFormatConvertSM. The response body is not read and the view is never called.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import app.download.StatusCallback;

import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

public class DocInfoCallback extends StatusCallback {
    /** 类成员 */
    private final ConvertView convertView;
    private final long startTime;
    /**
     类本身的构造方法，DocInfoCallback 回调
     @param convertView 外部类对象
     */
    public DocInfoCallback(ConvertView convertView, long startTime) {
        this.convertView = convertView;
        this.startTime = startTime;
    }

    /** 请求失败回调 */
    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);

        WKPPTFormatConvertSM.getInstance().recordRequest(
                WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERDOCINFO_NOTIFY,
                errorCode, -2,
                startTime, System.currentTimeMillis());
        // finish runs on both paths, so the statistics run ends whether or not the notify request
        // succeeded.
        WKPPTFormatConvertSM.getInstance().finish();
    }

    /** 请求成功回调 */
    @Override
    public void onSuccess(int statusCode, String response) {
        WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERDOCINFO_NOTIFY,
                statusCode, 0,
                startTime, System.currentTimeMillis());
        WKPPTFormatConvertSM.getInstance().finish();
    }
}
