/*
 * Handles the response to the request PptRepository.loadGcPpt posts, parsing the body with
 * fastjson into PptThemeProduceBean. When status is absent or code 0 and data is present,
 * data.bdjson, data.mPageCnt and data.docName go to PptRepository.uploadPpt together with the
 * caller's ResultCallback. That callback is not answered here; it travels down the upload and save
 * chain. Every other outcome records a STEP_PPT_GC_END step error with WKPPTGCSM and calls
 * onError(-1, "").
 */
package app.ppt;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.classification.model.bean.PptThemeProduceBean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;

import stats2.ResultCallback;

public class GcCallback extends StatusCallback {
    /**
     * Repository that posted the request; it starts the upload step on success.
     */
    private final PptRepository repository;

    /**
     * Millisecond time taken just before the request was posted; each recordRequest pairs it with
     * the current time to report the elapsed span.
     */
    private final long startTime;

    /**
     * Caller's result receiver; it gets onError from this class, or is handed on to uploadPpt on
     * success.
     */
    private final ResultCallback callback;

    public GcCallback(PptRepository repository, long startTime, ResultCallback callback) {
        this.repository = repository;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onFailure(final int httpCode, String errorInfo) {
        // Business code -2 marks a transport failure, set apart from -1 for an exception in
        // onSuccess and from the server's own status code.
        WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_GC, httpCode, -2, startTime, System.currentTimeMillis());
        // A failure that still reports HTTP 200 is counted as a request but gets no step error.
        if (httpCode != 200) {
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_GC_END, "http code != 200", "onFailure---" + httpCode + "---" + errorInfo);
        }
        if(callback != null){
            callback.onError(-1,"");
        }
    }

    @Override
    public void onSuccess(final int httpCode, String responseInfo) {
        try {
            PptThemeProduceBean bean = JSON.parseObject(responseInfo, PptThemeProduceBean.class);
            if(bean != null){
                // A response with no status object gets no recordRequest call at all.
                if(bean.mStatus != null){
                    WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_GC, httpCode, bean.mStatus.mCode, startTime, System.currentTimeMillis());
                }
                //status中code != 0
                if (bean.mStatus != null && bean.mStatus.mCode != 0) {
                    // Only a present status with a non-zero code reaches here; a null status falls
                    // through to the data check, so a response with data but no status still
                    // proceeds to upload.
                    WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_GC_END, "bussiness code \u5f02\u5e38", "data\u4e2dmStatus\u4e3a\u7a7a\u6216\u8005mStatus\u4e2dcode\u4e0d\u4e3a0---" + responseInfo);
                    callback.onError(-1,"");
                    return;
                }
                if (bean.mData != null) {
                    WKPPTGCSM.getInstance().recordStep(WKPPTGCSM.StepType.STEP_PPT_GC_END);
                    PptThemeProduceBean.ProduceData data = bean.mData;
                    // uploadPpt runs inside the try, so an exception it throws is also caught
                    // below and reported as an error.
                    repository.uploadPpt(data.bdjson, data.mPageCnt, data.docName, callback);
                } else {
                    WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_GC_END, "response \u5f02\u5e38", "data\u4e2dmdata\u4e3a\u7a7a---" + responseInfo);
                    callback.onError(-1,"");
                }
            }else{
                WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_GC_END, "response \u5f02\u5e38", "data\u4e3a\u7a7a---" + responseInfo);
                callback.onError(-1,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Code -1 marks an exception in parsing or in the code after it.
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_GC, httpCode, -1, startTime, System.currentTimeMillis());
            WKPPTGCSM.getInstance().recordStepError(WKPPTGCSM.StepType.STEP_PPT_GC_END, "\u7a0b\u5e8f\u903b\u8f91\u9519\u8bef", "\u5f02\u5e38\u6355\u83b7m---" + e.getMessage() + "---" + responseInfo);
            callback.onError(-1,"");
        }
    }
}
