/*
 * Fetches login history and, beside the historyList array, reads the vstrSwitch flag for a
 * NaLoggedInHistoryCallback. The flow matches the plain history handler: the body must parse, code
 * must equal 110000, and data must hold historyList for onResult to run. Anything else reports
 * onFailure.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.inner.NaLoggedInHistoryCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取登录流水Handler
 */
public class NaLoginHistoryHandler extends HttpHandlerWrap {
    
    private final SapiAccountRepository repository;
    
    private final NaLoggedInHistoryCallback callback;
    
    public NaLoginHistoryHandler(SapiAccountRepository rep, Looper looper, NaLoggedInHistoryCallback cb) {
        super(looper);
        this.repository = rep;
        this.callback = cb;
    }
    
    @Override
    public void onSuccess(int statusCode, String responseString, HashMap<String, String> showMsgMap) {
        Log.d("History", "checkAvailableLoginHistory onSuccess statusCode=" + statusCode + ", responseBody="
                + responseString);
        JSONObject rootJson = null;
        JSONArray loginHistory = null;
        // Defaults to true and stays true unless data explicitly sets vstrSwitch, so
        // {"vstrSwitch":false} is the only way to disable it.
        boolean enableVSTR = true;
        
        try {
            rootJson = new JSONObject(responseString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // Only this branch checks the callback for null; the others call it directly.
        if (rootJson == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        
        // A missing code reads as 0 and never matches 110000.
        int errNo = rootJson.optInt("code");
        if (errNo == 110000) {
            JSONObject json = rootJson.optJSONObject("data");
            if (json != null) {
                loginHistory = json.optJSONArray("historyList");
                // The default of true also covers a vstrSwitch value that is not a boolean.
                enableVSTR = json.optBoolean("vstrSwitch", true);
            }
        }
        // The flag reaches the callback only together with a history list; on failure it is
        // dropped.
        if (loginHistory != null) {
            callback.onResult(loginHistory, enableVSTR);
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
