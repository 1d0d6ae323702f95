// Stands in for the entry point of the maker's sign-in SDK (sapi2), which no registry serves. WeChat
// sign-in answers are dropped: nobody becomes signed in.
package com.baidu.sapi2;

import android.app.Activity;

public class PassportSDK {
    private static final PassportSDK INSTANCE = new PassportSDK();

    public static PassportSDK getInstance() {
        return INSTANCE;
    }

    public void handleWXLoginResp(Activity activity, String state, String code, int errCode) {
    }
}
