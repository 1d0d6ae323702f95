// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback.inner;

public abstract class GetHonorPhoneCallback {
    public void onSuccess(int code, String msg, String phone, String token) {
    }

    public void onFailure(int code, String msg) {
    }
}
