/*
 * Records statistics for a request that sets a cloud share account, tagging each stat with the
 * share event given at construction. It returns nothing to a caller. The states are 0 when the
 * request starts, 1 when the body's code is 110000, and 2 for any other code, a body that fails to
 * parse, or a transport failure.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.SapiStatUtil;

import org.json.JSONObject;

/**
 * 设置云端分享帐号的统计Handler
 */
public class ShareEventHandler extends HttpHandlerWrap {
    
    private final SapiAccountRepository repository;
    
    /**
     * Event identifier passed through unchanged to every stat call.
     */
    private final int shareEvent;
    
    public ShareEventHandler(SapiAccountRepository rep, Looper looper, int event) {
        super(looper);
        this.repository = rep;
        this.shareEvent = event;
    }
    
    @Override
    public void onStart() {
        Log.d(SapiAccountRepository.TAG, "set clound share account start");
        SapiStatUtil.statSetCloudShareAccount(shareEvent, 0);
    }
    
    /**
     * Overrides the two-argument onSuccess, unlike the history and SMS handlers, which take the
     * extra message map.
     */
    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            // A missing code reads as 0 and is counted as a failure (2).
            int errNo = json.optInt("code");
            if (errNo == 110000) {
                SapiStatUtil.statSetCloudShareAccount(shareEvent, 1);
            } else {
                SapiStatUtil.statSetCloudShareAccount(shareEvent, 2);
            }
        } catch (Exception e) {
            Log.e(e);
            SapiStatUtil.statSetCloudShareAccount(shareEvent, 2);
        }
    }
    
    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        SapiStatUtil.statSetCloudShareAccount(shareEvent, 2);
    }
}
