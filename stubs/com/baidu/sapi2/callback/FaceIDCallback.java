// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.UnRealNameFaceIDResult;

public abstract class FaceIDCallback implements SapiCallback<UnRealNameFaceIDResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(UnRealNameFaceIDResult result) {
    }

    @Override
    public void onFailure(UnRealNameFaceIDResult result) {
    }
}
