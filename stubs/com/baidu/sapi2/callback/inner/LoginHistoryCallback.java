// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback.inner;

import com.baidu.sapi2.SapiAccount;

import org.json.JSONArray;

public abstract class LoginHistoryCallback {
    public void onLoginSuccess(SapiAccount account) {
    }

    public void onLoginFailure() {
    }

    public void onResult(JSONArray history) {
    }

    public void onFailure() {
    }
}
