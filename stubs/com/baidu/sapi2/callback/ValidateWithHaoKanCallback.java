// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.ValidateWithHaoKanResult;

public abstract class ValidateWithHaoKanCallback implements SapiCallback<ValidateWithHaoKanResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(ValidateWithHaoKanResult result) {
    }

    @Override
    public void onFailure(ValidateWithHaoKanResult result) {
    }
}
