// Stands in for a callback of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.callback;

public abstract class CapInitCallback {
    public void onSuccess(String result) {
    }

    public void onFailure(int code, String msg) {
    }
}
