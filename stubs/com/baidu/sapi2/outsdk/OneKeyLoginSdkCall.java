// Stands in for the carrier one-tap sign-in bridge of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.outsdk;

public class OneKeyLoginSdkCall {
    private static final OneKeyLoginSdkCall INSTANCE = new OneKeyLoginSdkCall();

    public static OneKeyLoginSdkCall getInstance() {
        return INSTANCE;
    }

    public interface TokenListener {
        void onGetTokenComplete(org.json.JSONObject result);
    }
}
