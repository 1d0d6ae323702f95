/*
 * Interprets a JSON response whose outcome sits in an "errInfo" object and maps it to a SapiResult
 * for the callback. The "no" field becomes the result code and "msg" the message; only the exact
 * string "0" counts as success.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.NetCallback;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SapiAccountRepository$47 implements NetCallback {

    public final SapiAccountRepository accountRepository;
    public final SapiCallback callback;

    public SapiAccountRepository$47(SapiAccountRepository repository, SapiCallback callback) {
        this.accountRepository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        // On transport failure only the error code is kept; the body is logged but not placed in
        // the result.
        Log.d(SapiAccountRepository.TAG, new Object[]{"mobileActLog onFailure, error = " + error + ", errorCode = " + errorCode + ", responseBody = " + responseBody});
        SapiResult result = new SapiResult();
        result.setResultCode(errorCode);
        this.callback.onFailure(result);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        Log.d(SapiAccountRepository.TAG, new Object[]{"mobileActLog onSuccess, responseBody = " + responseBody});
        SapiResult result = new SapiResult();

        try {
            JSONObject errInfo = (new JSONObject(responseBody)).optJSONObject("errInfo");
            // A body without an "errInfo" object, for example {"data":{}}, is reported as -205.
            if (errInfo == null) {
                result.setResultCode(-205);
                this.callback.onFailure(result);
            } else {
                String errNo = errInfo.optString("no");
                String errMsg = errInfo.optString("msg");
                // An absent "no" gives an empty string, which parseInt rejects, so the catch below
                // reports -501.
                result.setResultCode(Integer.parseInt(errNo));
                result.setResultMsg(errMsg);
                // The check compares the raw string, so "00" parses to code 0 but is still
                // reported as a failure.
                if ("0".equals(errNo)) {
                    this.callback.onSuccess(result);
                } else {
                    this.callback.onFailure(result);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            Log.e(e);
            // A body that is not a JSON object, or a non-numeric "no", becomes -501.
            result.setResultCode(-501);
            this.callback.onFailure(result);
        }

    }
}
