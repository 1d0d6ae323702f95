/*
 * Interceptor that turns redirects, follow-ups and failures into resends. intercept and each
 * resend both call proceed. proceed wraps the caller's callback in a new
 * RetryAndRedirectInterceptor$1 and passes the request to the next interceptor. That wrapper
 * reaches this instance's RetryHelper through getRetryHelper to build the new request.
 */
package com.cmic.sso.sdk.interceptor;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.http.RetryHelper;
import com.cmic.sso.sdk.http.request.Request2;
import com.cmic.sso.sdk.http.response.ResultCallback;

public class RetryAndRedirectInterceptor implements Interceptor2 {
    public Interceptor2 nextInterceptor;
    /**
     * Holds only the most recent wrapper, because each proceed call overwrites it.
     */
    public ResultCallback wrappedCallback;
    /**
     * Every resend through this instance uses this one helper.
     */
    public RetryHelper retryHelper = new RetryHelper();

    public static RetryHelper getRetryHelper(RetryAndRedirectInterceptor interceptor) {
        return interceptor.retryHelper;
    }

    @Override
    public void intercept(Request2 request, ResultCallback callback, SdkConfig config) {
        proceed(request, callback, config);
    }

    public void setNextInterceptor(Interceptor2 next) {
        this.nextInterceptor = next;
    }

    public void proceed(Request2 request, ResultCallback callback, SdkConfig config) {
        // With no next interceptor, the request goes nowhere and the callback is never called.
        if (nextInterceptor != null) {
            // The wrapper re-sends the request on redirect or retry
            wrappedCallback = new RetryAndRedirectInterceptor$1(this, request, config, callback);
            nextInterceptor.intercept(request, wrappedCallback, config);
        }
    }
}
