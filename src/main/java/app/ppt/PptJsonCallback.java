/*
 * Handles the response to PptRepository.loadPptJson, which posts under the tag "loadpptjson". The
 * body is parsed into LoadPptJsonBean. A present status with code 0 records
 * STEP_LOAD_PPT_JSON_INFO_END and passes bean.mData to callback.onSuccess(0, ...). Every other
 * outcome records a step error and calls onError(-1, ""). Here a missing status counts as failure.
 * loadPptJsonV2 cancels the same tag before posting its own request.
 */
package app.ppt;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.classification.model.bean.LoadPptJsonBean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;

import stats2.ResultCallback;

/**
 * api request callback
 */
public class PptJsonCallback extends StatusCallback {
    private final PptRepository repository;

    /**
     * Millisecond time taken when loadPptJson posted the request; recordRequest uses it with the
     * current time.
     */
    private final long startTime;

    private final ResultCallback callback;

    public PptJsonCallback(PptRepository repository, long startTime, ResultCallback callback) {
        this.repository = repository;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onFailure(final int httpCode, String errorInfo) {
        // Code -2 marks a transport failure; -1 below marks an exception, and other values are the
        // server's status code.
        WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_PPT_JSON, httpCode, -2, startTime, System.currentTimeMillis());
        // A step error is recorded only for a non-200 code; every failure still reaches onError.
        if (httpCode != 200) {
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END, "http code != 200", "onFailure---" + httpCode + "---" + errorInfo);
        }
        if(callback != null){
            callback.onError(-1,"");
        }
    }

    @Override
    public void onSuccess(final int httpCode, String responseInfo) {
        try {
            LoadPptJsonBean bean = JSON.parseObject(responseInfo, LoadPptJsonBean.class);
            if(bean != null){
                if(bean.mStatus != null){
                    WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_PPT_JSON, httpCode, bean.mStatus.mCode, startTime, System.currentTimeMillis());
                }
                // Both tests must pass; a null status or a non-zero code goes to the error branch.
                if (bean.mStatus != null && bean.mStatus.mCode == 0) {
                    WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END);
                    // The parsed data object is passed on as the result with code 0; this class
                    // does not inspect it.
                    callback.onSuccess(0, bean.mData);
                } else {
                    WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END, "bussiness code \u5f02\u5e38", "data\u4e2dstatus\u4e3a\u7a7a\u6216\u8005status\u4e2dcode\u4e0d\u4e3a0---" + responseInfo);
                    callback.onError(-1,"");
                }
            }else{
                WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END, "response \u5f02\u5e38", "data\u4e3a\u7a7a---" + responseInfo);
                callback.onError(-1,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the try block, parsing included, is recorded as code -1 and turned
            // into onError(-1, "").
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_PPT_JSON, httpCode, -1, startTime, System.currentTimeMillis());
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END, "\u7a0b\u5e8f\u903b\u8f91\u9519\u8bef", "\u5f02\u5e38\u6355\u83b7m---" + e.getMessage() + "---" + responseInfo);
            callback.onError(-1,"");
        }
    }
}
