package com.baidu.pass.ecommerce.common.request;

import org.json.JSONObject;

/**
 * 请求回调：成功时收到响应 JSON，失败时收到错误码与信息；超时按失败处理
 */
public abstract class RequestCallback {

    public static final int ERROR_CODE_TIMEOUT = -10001;

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(int errorCode, String msg);

    public void onTimeout() {
        onFailure(ERROR_CODE_TIMEOUT, "timeout");
    }
}
