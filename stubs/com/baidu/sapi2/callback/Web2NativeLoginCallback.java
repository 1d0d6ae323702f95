// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.Web2NativeLoginResult;

public abstract class Web2NativeLoginCallback {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(Web2NativeLoginResult result) {
    }

    public void onFailure(Web2NativeLoginResult result) {
    }

    public void onBdussExpired(Web2NativeLoginResult result) {
    }

    public void onBdussEmpty(Web2NativeLoginResult result) {
    }
}
