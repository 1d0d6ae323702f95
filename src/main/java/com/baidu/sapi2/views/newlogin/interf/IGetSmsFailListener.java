/*
 * Callbacks for the SMS login flow: retrying with a parameter map, falling back to web SMS login,
 * sending a code and reporting success.
 */
package com.baidu.sapi2.views.newlogin.interf;

import android.content.Context;

import com.baidu.sapi2.NoProguard;

import java.util.HashMap;

public interface IGetSmsFailListener extends NoProguard {

    void onAgainRequestSmsLogin(HashMap<String, String> smsParamMap);

    void skipToWebSmsLogin(Context ctx);

    void sendSms(String account);

    void onSmsLoginSuc(String account);

}
