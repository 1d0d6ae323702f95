// Stands in for the global sign-in events callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import com.baidu.sapi2.SapiAccount;

public class GlobalCallback {
    public void onLoginStatusChange() {
    }

    public void onLogoutSuccess(SapiAccount account) {
    }

    public void onNeedInitPassSdk() {
    }
}
