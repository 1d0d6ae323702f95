// Stands in for the certificate sign-in result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.wauth.bean;

import com.baidu.sapi2.result.SapiResult;

public class WAuthResult extends SapiResult {
    public int mErrno;
    public String mMsg;
    public String mCertPwdData;
    public String mVerifyData;
    public String mIdCardAuthData;
    public String mExtrasData;

    public static WAuthResult parseWAuth(String resultCode) {
        WAuthResult result = new WAuthResult();
        try {
            result.setResultCode(Integer.parseInt(resultCode));
        } catch (NumberFormatException e) {
            result.setResultCode(-1);
        }
        return result;
    }
}
