/*
 * Handles the response to PptRepository.loadPptJsonV2, which cancels requests tagged "loadpptjson"
 * and then posts its own request under that tag. Failures are logged with recordErrorReason under
 * the key error_load_ppt_json_info_v2 rather than as step errors. No success step is recorded. A
 * present status with code 0 passes bean.mData to callback.onSuccess(0, ...).
 */
package app.ppt;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.classification.model.bean.LoadPptJsonV2Bean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;

import stats2.ResultCallback;

/**
 * api request callback
 */
public class PptJsonV2Callback extends StatusCallback {
    private final PptRepository repository;

    private final long startTime;

    private final ResultCallback callback;

    public PptJsonV2Callback(PptRepository repository, long startTime, ResultCallback callback) {
        this.repository = repository;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onFailure(final int httpCode, String errorInfo) {
        // The reason is logged for every failure, whatever the HTTP code, and before the request
        // itself is recorded.
        WKPPTGCSM.getInstance().recordErrorReason("error_load_ppt_json_info_v2","onFailure---"+httpCode+"---"+errorInfo);
        // Code -2 marks a transport failure, -1 an exception, and any other value is the server's
        // status code.
        WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_PPT_JSON_V2, httpCode, -2, startTime, System.currentTimeMillis());
        if(callback != null){
            callback.onError(-1,"");
        }
    }

    @Override
    public void onSuccess(final int httpCode, String responseInfo) {
        try {
            LoadPptJsonV2Bean bean = JSON.parseObject(responseInfo, LoadPptJsonV2Bean.class);
            if(bean != null){
                if(bean.mStatus != null){
                    WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_PPT_JSON_V2, httpCode, bean.mStatus.mCode, startTime, System.currentTimeMillis());
                }
                if (bean.mStatus != null && bean.mStatus.mCode == 0) {
                    callback.onSuccess(0, bean.mData);
                } else {
                    //status为空或code != 0
                    WKPPTGCSM.getInstance().recordErrorReason("error_load_ppt_json_info_v2","data\u4e2dstatus\u4e3a\u7a7a\u6216code\u4e0d\u4e3a0---"+responseInfo);
                    // This is the only path that reports the HTTP code instead of -1. For example,
                    // a 200 response with status code 5, or with no status, gives onError(200,
                    // "").
                    callback.onError(httpCode, "");
                }
            }else{
                WKPPTGCSM.getInstance().recordErrorReason("error_load_ppt_json_info_v2","data\u4e3a\u7a7a---"+responseInfo);
                // A body that parses to null gets onError(-1, "").
                callback.onError(-1,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            WKPPTGCSM.getInstance().recordErrorReason("error_load_ppt_json_info_v2","\u5f02\u5e38\u6355\u83b7m---"+e.getMessage()+"---"+responseInfo);
            // Code -1 marks an exception in parsing or in the code after it.
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_PPT_JSON_V2, httpCode, -1, startTime, System.currentTimeMillis());
            callback.onError(-1,"");
        }
    }
}
