// Stands in for the sign-in statistics of the maker's sign-in SDK (sapi2), which no registry serves:
// the results are accepted and not sent anywhere.
package com.baidu.sapi2.views.logindialog.utils;

public class LoginStatsLogger {
    public static void logLoginResult(String loginType, long durationMillis, int resultCode, String resultMsg) {
    }
}
