/*
 * Callbacks from SMS login for showing an error tip, falling back to web login, and reporting
 * success.
 */
package com.baidu.sapi2.views.newlogin.interf;

import android.content.Context;

import com.baidu.sapi2.NoProguard;

public interface ISmsWapLoginFailListener extends NoProguard {

    void onErrorTip(String tip);

    void onSkipToWebSmsLogin(Context ctx);

    void onPwdLoginSuc(boolean isSms);
}
