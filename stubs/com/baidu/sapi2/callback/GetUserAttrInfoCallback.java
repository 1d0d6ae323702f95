// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetUserAttrInfoResult;

public abstract class GetUserAttrInfoCallback implements SapiCallback<GetUserAttrInfoResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(GetUserAttrInfoResult result) {
    }

    @Override
    public void onFailure(GetUserAttrInfoResult result) {
    }
}
