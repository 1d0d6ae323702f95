// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.SapiResult;

public abstract class RegisterUserFaceIDCallback implements SapiCallback<SapiResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(SapiResult result) {
    }

    @Override
    public void onFailure(SapiResult result) {
    }
}
