/*
 * Forwards both outcomes of a request unchanged to a NetCallback after logging them, so the
 * callback receives the raw status and body and interprets them itself.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.NetCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;

public class SapiAccountRepository$48 extends HttpHandlerWrap {

    public final SapiAccountRepository accountRepository;
    public final NetCallback callback;

    public SapiAccountRepository$48(SapiAccountRepository repository, Looper looper, NetCallback callback) {
        super(looper);
        this.accountRepository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        Log.d(SapiAccountRepository.TAG, new Object[]{"mobileActLog: request onFailure, code:" + errorCode + ", responseBody:" + responseBody});
        // The original Throwable is passed on along with the code and body.
        callback.onFailure(error, errorCode, responseBody);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        // On success only the status is logged, unlike the failure log, which also includes the
        // body.
        Log.d(SapiAccountRepository.TAG, new Object[]{"mobileActLog: request onSuccess, code:" + statusCode});
        callback.onSuccess(statusCode, responseBody);
    }
}
