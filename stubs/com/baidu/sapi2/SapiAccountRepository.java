// Stands in for the account request layer of the maker's sign-in SDK (sapi2), which no registry serves.
// It sends nothing: one-key sign-in is reported as not available.
package com.baidu.sapi2;

import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.result.OneKeyLoginResult;

public class SapiAccountRepository {
    public static final String TAG = "SapiAccountRepository";

    public SapiConfiguration configuration;

    public void checkOneKeyLoginIsAvailable(OneKeyLoginCallback callback, String securityPhone, int connectTimeout,
                                            boolean preOneKeyLogin) {
        if (callback != null) {
            callback.unAvailable(new OneKeyLoginResult());
        }
    }
}
