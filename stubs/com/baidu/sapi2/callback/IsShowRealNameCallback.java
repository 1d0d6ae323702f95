// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.IsShowRealNameGuideResult;

public abstract class IsShowRealNameCallback implements SapiCallback<IsShowRealNameGuideResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(IsShowRealNameGuideResult result) {
    }

    @Override
    public void onFailure(IsShowRealNameGuideResult result) {
    }
}
