/*
 * After a validation round finishes, merges the returned ds and tk tokens into the shared
 * parameter map. It then increments the map's validation_times counter and asks the listener to
 * retry the password login with that same map.
 */
package com.baidu.sapi2.views.newlogin;

import android.text.TextUtils;

import com.baidu.sapi2.views.newlogin.interf.IPwdFailListener;
import com.baidu.validation.callback.ValidationCallback;
import com.baidu.validation.result.ValidationResult;

import java.util.HashMap;

public class ValidationRetryCallback extends ValidationCallback {

    public final IPwdFailListener listener;
    public final HashMap paramsMap;

    public ValidationRetryCallback(IPwdFailListener listener, HashMap paramsMap) {
        this.listener = listener;
        this.paramsMap = paramsMap;
    }

    @Override
    public void onFinish(ValidationResult result) {
        // A null result, null data or a missing listener ends the callback here with no retry.
        if (result != null && result.data != null && listener != null) {
            // An empty ds or tk leaves any earlier value for that key in the map.
            if (!TextUtils.isEmpty(result.data.ds)) {
                paramsMap.put("ds", result.data.ds);
            }
            if (!TextUtils.isEmpty(result.data.tk)) {
                paramsMap.put("tk", result.data.tk);
            }
            if (paramsMap.containsKey("validation_times")) {
                // The counter is kept as a decimal string, so "1" becomes "2"; when the key is
                // absent, it starts at "1".
                int validation_times = Integer.parseInt((String) paramsMap.get("validation_times"));
                paramsMap.put("validation_times", String.valueOf(validation_times + 1));
            } else {
                paramsMap.put("validation_times", "1");
            }
            listener.onAgainRequestPwdLogin(paramsMap);
        }
    }
}
