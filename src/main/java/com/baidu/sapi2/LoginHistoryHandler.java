/*
 * Fetches login history and hands the historyList array to a LoginHistoryCallback. It adds no
 * onStart or onFinish handling. A history is reported only when the body parses, its code is
 * 110000, and data holds a historyList array. Every other outcome, including transport errors,
 * calls callback.onFailure with no details.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.inner.LoginHistoryCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取登录流水Handler
 */
public class LoginHistoryHandler extends HttpHandlerWrap {
    
    private final SapiAccountRepository repository;
    
    private final LoginHistoryCallback callback;
    
    public LoginHistoryHandler(SapiAccountRepository rep, Looper looper, LoginHistoryCallback cb) {
        super(looper);
        this.repository = rep;
        this.callback = cb;
    }
    
    @Override
    public void onSuccess(int statusCode, String responseString, HashMap<String, String> showMsgMap) {
        Log.d("History", "checkAvailableLoginHistory onSuccess statusCode=" + statusCode + ", responseBody="
                + responseString);
        // Both start as null so that a parse failure, or any missed condition below, drops into
        // the onFailure branch.
        JSONObject rootJson = null;
        JSONArray loginHistory = null;
        try {
            rootJson = new JSONObject(responseString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A body that is not JSON leaves rootJson null, so parsing errors are logged and then
        // reported as failure.
        if (rootJson == null) {
            callback.onFailure();
            return;
        }
        // optInt returns 0 when code is missing, which fails the 110000 check below.
        int errNo = rootJson.optInt("code");
        if (errNo == 110000) {
            JSONObject json = rootJson.optJSONObject("data");
            if (json != null) {
                loginHistory = json.optJSONArray("historyList");
            }
        }
        // An empty historyList array is still a result; only a missing or non-array list counts as
        // failure.
        if (loginHistory != null) {
            callback.onResult(loginHistory);
        } else {
            callback.onFailure();
        }
    }
    
    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        Log.d("History", "checkAvailableLoginHistory onFailure errorCode=" + errorCode + ", responseBody="
                + responseBody);
        callback.onFailure();
    }
}
