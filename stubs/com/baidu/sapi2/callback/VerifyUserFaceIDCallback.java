// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.RealNameFaceIDResult;

public abstract class VerifyUserFaceIDCallback implements SapiCallback<RealNameFaceIDResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(RealNameFaceIDResult result) {
    }

    @Override
    public void onFailure(RealNameFaceIDResult result) {
    }
}
