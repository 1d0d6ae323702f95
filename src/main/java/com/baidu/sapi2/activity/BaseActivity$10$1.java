package com.baidu.sapi2.activity;

import com.baidu.sapi2.SapiJsCallBacks;
import com.baidu.sapi2.touchid.FingerprintHelper;

/**
 * Reports the outcome of one fingerprint check to the page request that started it.
 */
public class BaseActivity$10$1 implements FingerprintHelper.AuthenticateCallback {
    public final BaseActivity$10 outer;
    public final SapiJsCallBacks.FingerprintResult request;

    public BaseActivity$10$1(BaseActivity$10 outer, SapiJsCallBacks.FingerprintResult request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public void onResult(int status) {
        request.setResult(status);
    }
}
