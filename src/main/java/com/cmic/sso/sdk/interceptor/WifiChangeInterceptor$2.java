/*
 * Callback that hands success and failure unchanged to the wrapped callback.
 * WifiChangeInterceptor.proceed puts a new one around the caller's callback each time it passes a
 * request on.
 */
package com.cmic.sso.sdk.interceptor;

import com.cmic.sso.sdk.http.response.ErrorResult;
import com.cmic.sso.sdk.http.response.Response2;
import com.cmic.sso.sdk.http.response.ResultCallback;

public class WifiChangeInterceptor$2
implements ResultCallback {
    public final WifiChangeInterceptor outer;
    public final ResultCallback callback;

    public WifiChangeInterceptor$2(WifiChangeInterceptor outer, ResultCallback resultCallback) {
        this.outer = outer;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(Response2 response) {
        this.callback.onSuccess(response);
    }

    @Override
    public void onFailure(ErrorResult error) {
        this.callback.onFailure(error);
    }
}
