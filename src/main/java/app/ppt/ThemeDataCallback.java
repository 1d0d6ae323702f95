/*
 * Handles the response to PptRepository.loadThemeData by parsing it into PptThemeStBean and
 * passing the bean to callback.onSuccess(0, ...) without checking its status code. Each
 * recordRequest picks REQ_TOPIC_LIST_V2 or REQ_TOPIC_LIST from WKConfig.getInstance().hintVisible.
 * The flag is read when the response arrives, not when the request is sent. Errors go to
 * recordErrorReason under error_reason_load_theme_data.
 */
package app.ppt;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.classification.model.bean.PptThemeStBean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;

import stats2.ResultCallback;

/**
 * api request callback
 */
public class ThemeDataCallback extends StatusCallback {
    private final PptRepository repository;

    private final ResultCallback callback;

    /**
     * Millisecond time taken before loadThemeData posted the request.
     */
    private final long startTime;

    public ThemeDataCallback(PptRepository repository, ResultCallback callback,long startTime) {
        this.repository = repository;
        this.callback = callback;
        this.startTime = startTime;
    }
    @Override
    public void onFailure(final int httpCode, String errorInfo) {
        WKPPTGCSM.getInstance().recordErrorReason("error_reason_load_theme_data","onFailure---"+httpCode+"---"+errorInfo);
        // The request type depends on the flag's value at this moment, so a change to the flag
        // while the request is in flight changes which type is recorded.
        if (WKConfig.getInstance().hintVisible) {
            // Code -2 marks a transport failure, -1 an exception, and any other value is the
            // server's status code.
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_TOPIC_LIST_V2, httpCode, -2, startTime, System.currentTimeMillis());
        } else {
            WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_TOPIC_LIST, httpCode, -2, startTime, System.currentTimeMillis());
        }
        if(callback != null){
            callback.onError(-1,"");
        }
    }

    @Override
    public void onSuccess(final int httpCode, String responseInfo) {
        // With no receiver, only the reason is logged; the body is not parsed and no request is
        // recorded.
        if(callback == null){
            WKPPTGCSM.getInstance().recordErrorReason("error_reason_load_theme_data","listener\u4e3a\u7a7a");
            return;
        }
        try {
            PptThemeStBean bean = JSON.parseObject(responseInfo, PptThemeStBean.class);
            // The request is recorded only when both the bean and its status exist.
            if(bean != null && bean.mStatus != null ){
                if (WKConfig.getInstance().hintVisible) {
                    WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_TOPIC_LIST_V2, httpCode, bean.mStatus.mCode, startTime, System.currentTimeMillis());
                } else {
                    WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_TOPIC_LIST, httpCode, bean.mStatus.mCode, startTime, System.currentTimeMillis());
                }
            }
            // The bean is delivered even when it is null or its status code is non-zero; checking
            // bean.mStatus is left to the receiver.
            callback.onSuccess(0, bean);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in parsing, recording or delivery is logged with the raw body and then
            // reported as onError(-1, "").
            WKPPTGCSM.getInstance().recordErrorReason("error_reason_load_theme_data","\u5f02\u5e38\u6355\u83b7m---"+e.getMessage()+"---"+responseInfo);
            if (WKConfig.getInstance().hintVisible) {
                WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_TOPIC_LIST_V2, httpCode, -1, startTime, System.currentTimeMillis());
            } else {
                WKPPTGCSM.getInstance().recordRequest(WKPPTGCSM.StepReqType.REQ_TOPIC_LIST, httpCode, -1, startTime, System.currentTimeMillis());
            }
            callback.onError(-1,"");
        }
    }
}
