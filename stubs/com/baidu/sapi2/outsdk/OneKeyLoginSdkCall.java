// Stands in for the carrier one-tap sign-in bridge of the maker's sign-in SDK (sapi2), which no registry serves.
// No carrier SDK is present: there is no operator and no number, and every attempt is answered as failed.
package com.baidu.sapi2.outsdk;

import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.result.OneKeyLoginResult;

public class OneKeyLoginSdkCall {
    private static final OneKeyLoginSdkCall INSTANCE = new OneKeyLoginSdkCall();

    public static OneKeyLoginSdkCall getInstance() {
        return INSTANCE;
    }

    public interface TokenListener {
        void onGetTokenComplete(org.json.JSONObject result);
    }

    public String getOperatorType() {
        return "";
    }

    public String getEncryptPhone() {
        return "";
    }

    public void loadOneKeyLoginFail(OneKeyLoginCallback callback, int code, String msg) {
        if (callback != null) {
            OneKeyLoginResult result = new OneKeyLoginResult();
            result.setResultCode(code);
            result.setResultMsg(msg);
            callback.onFail(result);
        }
    }

    public void preGetPhoneFail(OneKeyLoginCallback callback, int code, String extra) {
        preGetPhoneFail(callback, code, 0, extra);
    }

    public void preGetPhoneFail(OneKeyLoginCallback callback, int code, int subCode, String extra) {
        if (callback != null) {
            OneKeyLoginResult result = new OneKeyLoginResult();
            result.setResultCode(code);
            callback.unAvailable(result);
        }
    }
}
