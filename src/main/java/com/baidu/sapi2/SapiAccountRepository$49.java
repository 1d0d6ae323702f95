/*
 * Parses the response to a phone-number request and hands its fields to the callback. A body that
 * is not a JSON object is reported through onFailure with the HTTP status and the raw body.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.inner.GetHonorPhoneCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.SapiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SapiAccountRepository$49 extends HttpHandlerWrap {

    public final SapiAccountRepository accountRepository;
    public final GetHonorPhoneCallback callback;

    public SapiAccountRepository$49(SapiAccountRepository repository, Looper looper, GetHonorPhoneCallback callback) {
        super(looper);
        this.accountRepository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        Log.d(SapiAccountRepository.TAG, new Object[]{"getHonorEncryptedPhone: request onFailure, code:" + errorCode + ", responseBody:" + responseBody});
        callback.onFailure(errorCode, responseBody);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        Log.d(SapiAccountRepository.TAG, new Object[]{"getHonorEncryptedPhone: request onSuccess, code:" + statusCode + ", responseBody:" + responseBody});

        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // Missing fields fall back to optInt's 0 and optString's empty string, so absent keys
            // do not throw here and errno defaults to 0.
            int errno = jsonObject.optInt("errno");
            String errmsg = jsonObject.optString("errmsg");
            String mobileNumber = jsonObject.optString("mobileNumber");
            // Only the "mobile" field goes through decryptBase64Phone; "mobileNumber" is passed on
            // as received.
            String mobile = SapiUtils.decryptBase64Phone(jsonObject.optString("mobile"));

            // errno is not checked here, so a non-zero server code still goes to onSuccess and the
            // callback must judge it.
            callback.onSuccess(errno, errmsg, mobileNumber, mobile);
        } catch (JSONException e) {
            Log.e(SapiAccountRepository.TAG, "getHonorPhone: parse response error, responseBody: " + responseBody);
            callback.onFailure(statusCode, responseBody);
        }


    }
}
