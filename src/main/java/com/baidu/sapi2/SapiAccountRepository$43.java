/*
 * Handles the response of a user attribute request. A zero result code is reported as success, and
 * the result is then stamped and stored as JSON in SapiContext under the caller's local key. Any
 * non-zero code goes to onFailure and nothing is cached.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.GetUserAttrInfoCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.GetUserAttrInfoResult;

/**
 * 获取用户的属性信息，成功后缓存到本地
 */
public class SapiAccountRepository$43 extends HttpHandlerWrap {

    public final SapiAccountRepository accountRepository;
    public final GetUserAttrInfoCallback callback;
    public final String localKey;

    public SapiAccountRepository$43(SapiAccountRepository repository, Looper looper, GetUserAttrInfoCallback callback, String localKey) {
        super(looper);
        this.accountRepository = repository;
        this.callback = callback;
        this.localKey = localKey;
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        GetUserAttrInfoResult result = new GetUserAttrInfoResult();
        result.setResultCode(errorCode);
        result.setResultMsg(responseBody);
        this.callback.onFailure(result);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        // Parsing is left to GetUserAttrInfoResult, so the HTTP status code is not checked here.
        GetUserAttrInfoResult result = GetUserAttrInfoResult.parseFromJSONObject(responseBody);
        if (result.getResultCode() != 0) {
            this.callback.onFailure(result);
        } else {
            // The callback runs before the cache fields are set, so when it is called the result
            // is not yet marked as local data.
            this.callback.onSuccess(result);

            // 缓存时间以秒为单位
            result.setCacheTime(System.currentTimeMillis()/1000);
            result.setIsLocalData(true);
            SapiContext.getInstance().setUserAttrInfo(localKey, result.toJsonStr());

        }
    }
}
