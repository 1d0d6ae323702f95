/*
 * Interceptor that holds back requests needing a network switch until the network monitor supplies
 * a network. Other requests go straight on. Either way, continuing the chain goes through proceed,
 * which wraps the callback in WifiChangeInterceptor$2 and calls the next interceptor.
 */
package com.cmic.sso.sdk.interceptor;

import android.content.Context;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.http.request.Request2;
import com.cmic.sso.sdk.http.response.ResultCallback;
import com.cmic.sso.sdk.util.NetworkMonitor;

public class WifiChangeInterceptor implements Interceptor2 {
    public Interceptor2 nextInterceptor;

    @Override
    public void intercept(Request2 request, ResultCallback callback, SdkConfig config) {
        // For a switched request, the chain resumes later from a TaskRunner task, not from this
        // call.
        if (request.needsNetworkSwitch()) {
            // Wait for the requested network before sending
            NetworkMonitor.getInstance((Context) null).requestNetwork(new WifiChangeInterceptor$1(this, config, request, callback));
        } else {
            proceed(request, callback, config);
        }
    }

    public void setNextInterceptor(Interceptor2 next) {
        nextInterceptor = next;
    }

    public void proceed(Request2 request, ResultCallback callback, SdkConfig config) {
        Interceptor2 next = nextInterceptor;
        // With no next interceptor, nothing is sent and the callback is never called.
        if (next != null) {
            next.intercept(request, new WifiChangeInterceptor$2(this, callback), config);
        }
    }
}
