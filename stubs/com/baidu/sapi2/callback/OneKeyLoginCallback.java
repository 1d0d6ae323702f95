// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.OneKeyLoginResult;

public abstract class OneKeyLoginCallback {
    public void available(OneKeyLoginResult result) {
    }

    public void unAvailable(OneKeyLoginResult result) {
    }

    public void onSuccess(OneKeyLoginResult result) {
    }

    public void onFail(OneKeyLoginResult result) {
    }

    public void onReturnErrorCodeAndMsg(String code, String msg) {
    }
}
