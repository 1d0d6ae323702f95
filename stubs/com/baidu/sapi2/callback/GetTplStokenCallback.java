// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetTplStokenResult;

public abstract class GetTplStokenCallback {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(GetTplStokenResult result) {
    }

    public void onFailure(GetTplStokenResult result) {
    }
}
