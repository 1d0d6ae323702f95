/*
 * Turns the result of the real-name guide request into an IsShowRealNameGuideResult and reports it
 * through the callback. On a successful transport the HTTP status is checked first, then the
 * top-level "code" of the JSON body, and onSuccess fires only when the parsed "data" object also
 * carries 110000.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.IsShowRealNameCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.IsShowRealNameGuideResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证引导
 */
public class SapiAccountRepository$42 extends HttpHandlerWrap {

    public final SapiAccountRepository accountRepository;
    public final IsShowRealNameCallback callback;

    public SapiAccountRepository$42(SapiAccountRepository repository, Looper looper, IsShowRealNameCallback callback) {
        super(looper);
        this.accountRepository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        // The response body becomes the message, so callers see whatever text the transport layer
        // supplied.
        IsShowRealNameGuideResult result = new IsShowRealNameGuideResult();
        result.setResultCode(errorCode);
        result.setResultMsg(responseBody);
        callback.onFailure(result);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        IsShowRealNameGuideResult result = new IsShowRealNameGuideResult();
        // Any status other than 200, for example 500, is treated as a network failure with code
        // -202 before the body is read.
        if (statusCode != 200) {
            result.setResultCode(-202);
            result.setResultMsg("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            callback.onFailure(result);
            return;
        }

        try {
            JSONObject object = new JSONObject(responseBody);
            // optInt yields 0 when "code" is missing or not numeric, which lands in the default
            // branch as -801.
            int code = object.optInt("code");
            switch (code) {
                case 110000:
                    JSONObject data = object.optJSONObject("data");
                    // The result object is replaced here, so its code comes from the "data"
                    // object. A top-level 110000 with a different inner code is still reported
                    // through onFailure.
                    result = IsShowRealNameGuideResult.parseFromJSONObject(data);
                    if (result.getResultCode() == 110000) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(result);
                    }
                    break;
                case 400021:
                    result.setResultCode(400021);
                    result.setResultMsg("\u5f53\u524d\u7528\u6237\u4e0d\u5728\u7ebf");
                    callback.onFailure(result);
                    break;
                default:
                    result.setResultCode(-801);
                    result.setResultMsg("\u670d\u52a1\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    callback.onFailure(result);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.setResultCode(-205);
            result.setResultMsg("\u670d\u52a1\u7aef\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            callback.onFailure(result);
        }
    }
}
