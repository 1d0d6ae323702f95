/*
 * Converts the response to a phone-status query into a GetPhoneStatusResult and hands it to a
 * SapiCallback. onStart and onFinish are forwarded as they are. A parsed body reports errInfo.no
 * and errInfo.msg as code and message and keeps the raw data object. Other outcomes go to
 * callback.onFailure with -205, -501 or the transport error code.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.GetPhoneStatusResult;
import com.baidu.sapi2.utils.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPhoneStatusHandler extends HttpHandlerWrap {
    
    private final SapiAccountRepository repository;
    
    private final SapiCallback callback;
    
    /**
     * One instance is mutated by whichever path runs and is then given to the callback.
     */
    private final GetPhoneStatusResult result;
    
    public GetPhoneStatusHandler(final SapiAccountRepository rep, final Looper looper, final SapiCallback cb,
            final GetPhoneStatusResult r) {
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
            JSONObject errorInfo = rootJson.optJSONObject("errInfo");
            // A JSON body lacking errInfo is treated as malformed (-205) rather than as a success
            // with no status.
            if (errorInfo == null) {
                result.setResultCode(-205);
                callback.onFailure(result);
                return;
            }
            // "no" is read as a string and parsed, so {"no":"400"} yields 400, while "abc" or a
            // missing value throws and ends in the -501 branch.
            final int errorCode = Integer.parseInt(errorInfo.optString("no"));
            final String errorMsg = errorInfo.optString("msg");
            result.setResultCode(errorCode);
            result.setResultMsg(errorMsg);
            final JSONObject data = rootJson.optJSONObject("data");
            result.dataJson = data;
            // This is reached for any numeric error number, not only a zero one; telling them
            // apart is left to the callback via the result code.
            callback.onSuccess(result);
        } catch (final JSONException | NumberFormatException e) {
            Log.e(e);
            // -501 marks a body that is not a JSON object or whose error number is not numeric.
            result.setResultCode(-501);
            callback.onFailure(result);
        }
    }
    
    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        // Network or HTTP failures keep the error code supplied by the base handler.
        result.setResultCode(errorCode);
        callback.onFailure(result);
    }
}
