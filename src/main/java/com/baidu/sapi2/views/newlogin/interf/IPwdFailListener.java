/*
 * Callbacks from the password login flow for retrying with a parameter map and reporting success.
 */
package com.baidu.sapi2.views.newlogin.interf;

import com.baidu.sapi2.NoProguard;

import java.util.HashMap;

public interface IPwdFailListener extends NoProguard {

    void onAgainRequestPwdLogin(HashMap<String, String> pwdParamMap);

    void onPwdLoginSuc(boolean isSms);
}
