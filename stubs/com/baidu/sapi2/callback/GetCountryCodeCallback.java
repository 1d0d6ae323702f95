// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetCountryCodeResult;

public abstract class GetCountryCodeCallback {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(GetCountryCodeResult result) {
    }

    public void onFailure(GetCountryCodeResult result) {
    }
}
