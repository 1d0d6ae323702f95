// Stands in for helpers of the maker's sign-in SDK (sapi2), which no registry serves: the sign-in page
// addresses carry the request's values as query parameters.
package com.baidu.sapi2.utils;

import android.net.Uri;

import com.baidu.sapi2.SapiConfiguration;

public class ParamsUtil {
    public static String getUrlWAuthLogin(SapiConfiguration configuration, String bizSeq, String certPwdData,
                                          String verifyData, String idCardAuthData, String extrasData) {
        Uri.Builder builder = Uri.parse("https://passport.example/wauth/login").buildUpon();
        if (configuration != null) {
            builder.appendQueryParameter("orgId", configuration.wauthOrgId);
            builder.appendQueryParameter("appId", configuration.wauthAppId);
        }
        builder.appendQueryParameter("bizSeq", bizSeq);
        builder.appendQueryParameter("certPwdData", certPwdData);
        builder.appendQueryParameter("verifyData", verifyData);
        builder.appendQueryParameter("idCardAuthData", idCardAuthData);
        builder.appendQueryParameter("extrasData", extrasData);
        return builder.build().toString();
    }
}
