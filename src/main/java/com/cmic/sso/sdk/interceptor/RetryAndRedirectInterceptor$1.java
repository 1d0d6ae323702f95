/*
 * Wraps the callback handed to the next interceptor so results can be turned into new sends. A
 * success that asks for a redirect, or any success while the shared RetryHelper reports a
 * non-empty follow-up, becomes a rebuilt request sent again through outer.proceed. A failure
 * resends the same request while canRetry allows it. Anything else reaches the caller's callback.
 * Each resend goes through proceed, which wraps the callback again, so the loop runs until a plain
 * success or a failure that cannot be retried.
 */
package com.cmic.sso.sdk.interceptor;

import android.text.TextUtils;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.http.request.Request2;
import com.cmic.sso.sdk.http.response.ErrorResult;
import com.cmic.sso.sdk.http.response.Response2;
import com.cmic.sso.sdk.http.response.ResultCallback;
import com.cmic.sso.sdk.util.SdkLog;

public class RetryAndRedirectInterceptor$1
implements ResultCallback {
    public final RetryAndRedirectInterceptor outer;
    public final Request2 request;
    public final SdkConfig config;
    public final ResultCallback callback;

    public RetryAndRedirectInterceptor$1(RetryAndRedirectInterceptor outer, Request2 originalRequest, SdkConfig sdkConfig, ResultCallback resultCallback) {
        this.outer = outer;
        this.request = originalRequest;
        this.config = sdkConfig;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(Response2 response) {
        // Redirect is checked before follow-up, so a response that asks for both is treated only
        // as a redirect.
        if (response.shouldRedirect()) {
            Request2 newRequest = RetryAndRedirectInterceptor.getRetryHelper(this.outer).buildRedirectRequest(this.request, response, this.config);
            this.outer.proceed(newRequest, this.callback, this.config);
        } else if (!TextUtils.isEmpty(RetryAndRedirectInterceptor.getRetryHelper(this.outer).getFollowUp())) {
            Request2 newRequest = RetryAndRedirectInterceptor.getRetryHelper(this.outer).buildFollowUpRequest(this.request, response, this.config);
            this.outer.proceed(newRequest, this.callback, this.config);
        } else {
            this.callback.onSuccess(response);
        }
    }

    @Override
    public void onFailure(ErrorResult error) {
        // The same request object is resent unchanged, so only canRetry decides when retrying
        // stops.
        if (this.request.canRetry()) {
            SdkLog.info("RetryAndRedirectInterceptor", "retry: " + this.request.getUrl());
            this.outer.proceed(this.request, this.callback, this.config);
        } else {
            this.callback.onFailure(error);
        }
    }
}
