// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

public abstract class LoginWithEacCodeCallback {
    public void onFinish(int code, String msg) {
    }
}
