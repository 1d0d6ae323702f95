/*
 * Handles the response to PptRepository.uploadPpt, the second step of the chain GcCallback starts.
 * The body is read as a raw JSONObject; its status code and data.fileId, data.md5sum and data.sign
 * decide the next step. With code 0 it records STEP_PPT_UPLOAD_END and calls repository.saveBdJson
 * with those values, the stored bdJson and page count, and the response's data object.
 * SaveBdJsonCallback later returns that data object to the same callback. Other codes record a
 * step error, call onError(-1, "") and show status.msg as a toast when it is non-empty.
 */
package app.ppt;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;

public class UploadCallback extends StatusCallback {
    private final PptRepository repository;

    private final long startTime;

    /**
     * Document JSON from the Gc step; it is kept so saveBdJson can send it along with the fileId
     * the upload returns.
     */
    private final String bdJson;

    /**
     * Converted with String.valueOf before saving, because saveBdJson takes a string; for example,
     * 12 becomes "12".
     */
    private final int pageCount;

    private final ResultCallback callback;

    public UploadCallback(PptRepository repository, long startTime, String bdJson, int pageCount, ResultCallback callback) {
        this.repository = repository;
        this.startTime = startTime;
        this.bdJson = bdJson;
        this.pageCount = pageCount;
        this.callback = callback;
    }
    @Override
    public void onFailure(final int httpCode, String errorInfo) {
        // Code -2 marks a transport failure, -1 an exception, and any other value is the server's
        // status code.
        WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_NA_PPT_UPLOAD, httpCode, -2, startTime, System.currentTimeMillis());
        if (httpCode != 200) {
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_UPLOAD_END, "http code != 200","onFailure---" + httpCode + "---" + errorInfo);
        }
        if(callback != null){
            callback.onError(-1,"");
        }
    }

    @Override
    public void onSuccess(final int httpCode, String responseInfo) {
        try {
            JSONObject jsObj = JSON.parseObject(responseInfo);
            // With no status object, the call throws and control moves to the catch block. A
            // status without a code reads as 0 through getIntValue.
            int code = jsObj.getJSONObject("status").getIntValue("code");
            String msg = jsObj.getJSONObject("status").getString("msg");
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_NA_PPT_UPLOAD, httpCode, code, startTime, System.currentTimeMillis());
            // The empty defaults stay when data is absent; if the code is still 0, saveBdJson
            // receives them along with a null data object.
            String fileId = "";
            String md5sum = "";
            String sign = "";
            if (jsObj.getJSONObject("data") != null) {
                fileId = jsObj.getJSONObject("data").getString("fileId");
                md5sum = jsObj.getJSONObject("data").getString("md5sum");
                sign = jsObj.getJSONObject("data").getString("sign");
            }
            LogUtils2.log("------\u83b7\u53d6\u8bf7\u6c42\u6570\u636efileId\uff1a" + fileId + " md5sum:" + md5sum + " sign:" + sign);

            if (code == 0) {
                WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_PPT_UPLOAD_END);
                // saveBdJson runs inside the try, so an exception it throws is caught below. The
                // data object goes along as the final success payload.
                repository.saveBdJson(fileId, md5sum, bdJson, sign, String.valueOf(pageCount), callback, jsObj.getJSONObject("data"));
            } else {
                WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_UPLOAD_END, "bussiness code \u5f02\u5e38", "code\u4e0d\u4e3a0---" + responseInfo);
                if(callback != null){
                    // Here onError is called before the toast, the reverse of the order in
                    // SaveBdJsonCallback.
                    callback.onError(-1,"");
                }
                if (!TextUtils.isEmpty(msg)) {
                    WenkuToast.show(msg);
                }
            }
        } catch (Exception e) {
            // The step error, with the exception message and the raw body, is recorded before the
            // request, which gets code -1.
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_UPLOAD_END,"\u7a0b\u5e8f\u903b\u8f91\u9519\u8bef","\u5f02\u5e38\u6355\u83b7m---"+e.getMessage()+"---"+responseInfo);
            e.printStackTrace();
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_NA_PPT_UPLOAD, httpCode, -1, startTime, System.currentTimeMillis());
            if(callback != null){
                callback.onError(-1,"");
            }
        }
    }
}
