/*
 * Receives the one-key login token result and records which mobile carrier served it as the
 * pre-login type in SapiContext. It then ends the command timing and passes the result JSON,
 * unchanged, to the web page's pending prompt.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.enums.Enums;

import org.json.JSONObject;

public class SapiActionChinaMobileOauthCallback implements OneKeyLoginSdkCall.TokenListener {
    public final SapiJsInterpreters.SapiActionChinaMobileOauth oauth;
    public final SapiWebView.Command command;
    
    public SapiActionChinaMobileOauthCallback(final SapiJsInterpreters.SapiActionChinaMobileOauth oauth, final SapiWebView.Command command) {
        super();
        this.oauth = oauth;
        this.command = command;
    }
    
    @Override
    public void onGetTokenComplete(final JSONObject jsonObject) {
        Log.d("OneKeyLogin", "SapiActionChinaMobileOauth onGetTokenComplete result=" + jsonObject);
        // A new OneKeyLoginSdkCall is made only to ask for the carrier; CM, CU and CT map to their
        // one-key login types, and any other value leaves the stored type as it was.
        final String operatorType = new OneKeyLoginSdkCall().getOperatorType();
        if ("CM".equals(operatorType)) {
            SapiContext.getInstance().setPreLoginType(Enums.LastLoginType.ONEKEYLOGIN_CM.getName());
        }
        else if ("CU".equals(operatorType)) {
            SapiContext.getInstance().setPreLoginType(Enums.LastLoginType.ONEKEYLOGIN_CU.getName());
        }
        else if ("CT".equals(operatorType)) {
            SapiContext.getInstance().setPreLoginType(Enums.LastLoginType.ONEKEYLOGIN_CT.getName());
        }
        // The end time and the reply happen whatever the carrier branch did, and whether the token
        // result reports success or failure.
        this.command.setEndTime();
        this.oauth.interpreters.jsCallBacks.promptResult.confirm(jsonObject.toString());
    }
}
