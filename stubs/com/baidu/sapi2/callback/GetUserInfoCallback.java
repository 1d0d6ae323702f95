// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetUserInfoResult;

public abstract class GetUserInfoCallback {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(GetUserInfoResult result) {
    }

    public void onFailure(GetUserInfoResult result) {
    }

    public void onBdussExpired(GetUserInfoResult result) {
    }
}
