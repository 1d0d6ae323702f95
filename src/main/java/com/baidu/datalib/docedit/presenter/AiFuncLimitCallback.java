/*
 * Handles the reply to the AI function-limit request and reports the result to the listener.
 * Status code 0 passes the entity data to the listener as allowed (true); every other outcome ends
 * in onFailure, which gives the listener false with null data. Results go to WkDocGCSM with the
 * start time, the current time, the action and function type, and a result code. Negative codes
 * mark local outcomes: -1 for a missing status, -2 for an exception and -3 for an HTTP failure.
 */
package com.baidu.datalib.docedit.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

public class AiFuncLimitCallback extends StatusCallback {

    private final DocEditPresenter presenter;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    private final DocEditPresenter.AiFuncLimitListener listener;
    private final DocEditPresenter.ActionType actionType;
    private final DocEditPresenter.FuncType funcType;
    /**
     * Request start time in milliseconds, sent with System.currentTimeMillis() in each report.
     */
    private final long startTime;

    public AiFuncLimitCallback(DocEditPresenter presenter, DocEditPresenter.AiFuncLimitListener listener
            , long startTime, DocEditPresenter.ActionType actionType, DocEditPresenter.FuncType funcType) {
        this.presenter = presenter;
        this.listener = listener;
        this.startTime = startTime;
        this.actionType = actionType;
        this.funcType = funcType;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        // When onSuccess routes a business failure here it passes 200, so this report is skipped
        // and onSuccess reports the real code itself.
        if (statusCode != 200) {
            WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_aigc_func_limit", statusCode, -3, startTime, System.currentTimeMillis(),
                "actionType", actionType,
                "funcType", funcType);
            WkDocGCSM.getInstance().logIfReady("req_aigc_func_limit_end",
                "http code != 200"
                ,"onFailure---" + statusCode + "---" + responseString);
        }

        if (listener != null) {
            listener.onFuncLimitResult(false, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            // Stays 0 when statusCode is not 200: nothing is parsed, the listener is not called,
            // and the report below carries code 0.
            int code = 0;
            if (statusCode == 200) {
                AiFuncLimitEntity entity = JSON.parseObject(responseString, AiFuncLimitEntity.class);

                if (entity.status != null) {
                    if (entity.status.code == 0) {
                        if (listener != null) {
                            listener.onFuncLimitResult(true, entity.data);
                        }
                    } else {
                        onFailure(statusCode, "");
                        WkDocGCSM.getInstance().logIfReady("req_aigc_func_limit_end",
                            "bussiness code 异常"
                            ,"data中code不为0---" + responseString);
                    }
                    // Read for both outcomes. A business code of 5, for example, calls onFailure
                    // (the listener gets false, null) and is then reported as 5.
                    code = entity.status.code;
                } else {
                    code = -1;
                    onFailure(statusCode, "");
                    WkDocGCSM.getInstance().logIfReady("req_aigc_func_limit_end",
                        "bussiness code 异常"
                        ,"data中status为空---" + responseString);
                }
            }
            WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_aigc_func_limit", statusCode, code, startTime, System.currentTimeMillis(),
                "actionType", actionType,
                "funcType", funcType);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, "");
            WkDocGCSM.getInstance().reportInterfaceStepWithArgs("req_aigc_func_limit", statusCode, -2, startTime, System.currentTimeMillis(),
                "actionType", actionType,
                "funcType", funcType);
            WkDocGCSM.getInstance().logIfReady("req_aigc_func_limit_end",
                "程序逻辑错误"
                ,"异常捕获---" + e.getMessage() + "---" + responseString);
        }
    }

}
