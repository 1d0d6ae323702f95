/*
 * Handles the reply to the check that runs before each conversion to see whether the document may
 * be converted. On success it reads data.status and data.toast, records the request and the check
 * step, and passes both values to handleConvertResponse. On HTTP failure or a parse error it
 * passes -1 with a fixed not-supported message instead.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

/**
 * 每次转换都要来校验一下这份文档是否是可以转换的啊
 */
public class DocInfoCheckCallback extends StatusCallback {
    public final ConvertView convertView;
    public final long startTime;

    public DocInfoCheckCallback(ConvertView p, long t) {
        super();
        convertView = p;
        startTime = t;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERDOCINFO_CHECK, statusCode, -2, startTime, System.currentTimeMillis());

        if (statusCode != 200) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_TRANS_NUM_CHECK_END, "http code != 200", "onFailure---" + statusCode + "---" + responseString);
        }
        // Each failure ends here with rule -1 and a fixed message, so handleConvertResponse is
        // called on every path.
        convertView.handleConvertResponse(-1, "本文档暂不支持格式转换~");
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            // A reply with no data object leaves json null, so the next line throws; control goes
            // to the catch and then to onFailure.
            JSONObject json = JSON.parseObject(responseString).getJSONObject("data");
            // The status value is passed through unchanged as the rule code. fastjson gives 0 when
            // it is absent, and toast is then null if it is also missing.
            int cusRules = json.getIntValue("status");
            String cusRulesMsg = json.getString("toast");
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERDOCINFO_CHECK, statusCode, cusRules, startTime, System.currentTimeMillis());
            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_TRANS_NUM_CHECK_END);

            convertView.handleConvertResponse(cusRules, cusRulesMsg);
        } catch (Exception e) {
            // The request is recorded with -1 here and again with -2 inside onFailure, so one
            // parse error gives two request records.
            WKPPTFormatConvertSM.getInstance().recordRequest(WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERDOCINFO_CHECK, statusCode, -1, startTime, System.currentTimeMillis());
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_TRANS_NUM_CHECK_END, "程序逻辑错误", "异常捕获m---" + e.getMessage() + "---" + responseString);
            onFailure(statusCode, "");
            e.printStackTrace();
        }
    }
}
