/*
 * Handles the response to PptRepository.saveBdJson, the last request in the chain started by
 * GcCallback and continued by UploadCallback. The body is read as a raw JSONObject. With
 * status.code 0 it records STEP_PPT_SAVE_BD_JSON_END and gives callback.onSuccess(0, ...) the
 * upload response's data object, not this response. A non-zero code records a step error, shows
 * status.msg as a toast when it is non-empty, and calls onError(-1, "").
 */
package app.ppt;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;

public class SaveBdJsonCallback extends StatusCallback {
    private final PptRepository repository;

    private final long startTime;

    private final ResultCallback callback;

    /**
     * Data object from the upload response, passed in by UploadCallback; it is the success
     * payload.
     */
    private final JSONObject data;

    public SaveBdJsonCallback(PptRepository repository, long startTime, ResultCallback callback, JSONObject data) {
        this.repository = repository;
        this.startTime = startTime;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onFailure(final int httpCode, String errorInfo) {
        // Code -2 marks a transport failure, -1 an exception, and any other value is the server's
        // code.
        WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_SAVE_BD_JSON, httpCode, -2, startTime, System.currentTimeMillis());
        if (httpCode != 200) {
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_SAVE_BD_JSON_END, "http code != 200", "onFailure---" + httpCode + "---" + errorInfo);
        }
        if(callback != null){
            callback.onError(-1,"");
        }
    }

    @Override
    public void onSuccess(final int httpCode, String responseInfo) {
        try {
            JSONObject jsObj = JSON.parseObject(responseInfo);
            // With no status object, getJSONObject returns null and the call throws, so control
            // moves to the catch block. A status without a code reads as 0 through getIntValue.
            int code = jsObj.getJSONObject("status").getIntValue("code");
            String msg = jsObj.getJSONObject("status").getString("msg");
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_SAVE_BD_JSON, httpCode, code, startTime, System.currentTimeMillis());
            if (code == 0) {
                WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_PPT_SAVE_BD_JSON_END);
                // The saved response body is not forwarded; the caller receives the upload's data
                // instead.
                callback.onSuccess(0, data);
            } else {
                WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_SAVE_BD_JSON_END,"bussiness code \u5f02\u5e38","code\u4e0d\u4e3a0---"+responseInfo);
                if (!TextUtils.isEmpty(msg)) {
                    // The toast is shown before onError is called.
                    WenkuToast.show(msg);
                }
                if(callback != null){
                    callback.onError(-1,"");
                }
            }
        } catch (Exception e) {
            // The step error is recorded before the request here, with the exception message and
            // the raw body.
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_SAVE_BD_JSON_END,"\u7a0b\u5e8f\u903b\u8f91\u9519\u8bef","\u5f02\u5e38\u6355\u83b7m---"+e.getMessage()+"---"+responseInfo);
            e.printStackTrace();
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_SAVE_BD_JSON, httpCode, -1, startTime, System.currentTimeMillis());
            if(callback != null){
                callback.onError(-1,"");
            }
        }
    }
}
