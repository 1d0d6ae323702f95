// Stands in for com.baidu.sofire.ac.FH of the maker's security SDK (sofire), which no registry
// serves. It keeps the policy flag and has no device token to give.
package com.baidu.sofire.ac;

import android.content.Context;

public class FH {
    public static boolean agreePolicy;

    public static void setAgreePolicy(Context context, boolean agree) {
        agreePolicy = agree;
    }

    public static String gzfi(Context context, String uid, int type, String extra) {
        return "";
    }
}
