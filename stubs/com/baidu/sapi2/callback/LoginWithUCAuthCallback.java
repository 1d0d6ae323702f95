// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.LoginWithUCAuthResult;

public abstract class LoginWithUCAuthCallback implements SapiCallback<LoginWithUCAuthResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(LoginWithUCAuthResult result) {
    }

    @Override
    public void onFailure(LoginWithUCAuthResult result) {
    }
}
