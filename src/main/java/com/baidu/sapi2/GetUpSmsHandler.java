/*
 * Converts the response that carries upstream SMS details into a GetUpSmsResult and forwards it to
 * a SapiCallback. Unlike the errInfo-based handlers, it reads a top-level code and message.
 * onStart and onFinish are simply relayed. A body that is not JSON, or a transport failure, goes
 * to callback.onFailure.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.GetUpSmsResult;
import com.baidu.sapi2.utils.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取上行短信信息Handler
 */
public class GetUpSmsHandler extends HttpHandlerWrap {
    
    private final SapiAccountRepository repository;
    
    private final SapiCallback callback;
    
    /**
     * Shared output object: every path sets its code before the callback sees it.
     */
    private final GetUpSmsResult result;
    
    public GetUpSmsHandler(final SapiAccountRepository rep, final Looper looper, final SapiCallback cb,
            final GetUpSmsResult r) {
        super(looper);
        this.repository = rep;
        this.callback = cb;
        this.result = r;
    }
    
    @Override
    public void onStart() {
        callback.onStart();
    }
    
    @Override
    public void onFinish() {
        callback.onFinish();
    }
    
    @Override
    public void onSuccess(int statusCode, String responseString, HashMap<String, String> showMsgMap) {
        try {
            JSONObject rootJson = new JSONObject(responseString);
            // The has check separates an absent code (-205, failure) from a present one, which is
            // always delivered through onSuccess.
            if (!rootJson.has("code")) {
                result.setResultCode(-205);
                callback.onFailure(result);
                return;
            }
            // optInt accepts numbers and numeric strings; a non-numeric code such as "x" falls
            // back to -205 but still goes to onSuccess, unlike a missing code.
            final int errorCode = rootJson.optInt("code", -205);
            final String errorMsg = rootJson.optString("message");
            result.setResultCode(errorCode);
            result.setResultMsg(errorMsg);
            // data is optional and leaves dataJson null when absent.
            final JSONObject data = rootJson.optJSONObject("data");
            result.dataJson = data;
            callback.onSuccess(result);
        } catch (final JSONException e) {
            // Only a body that is not a JSON object lands here, since no parseInt is used in this
            // handler.
            Log.e(e);
            result.setResultCode(-501);
            callback.onFailure(result);
        }
    }
    
    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        result.setResultCode(errorCode);
        callback.onFailure(result);
    }
}
