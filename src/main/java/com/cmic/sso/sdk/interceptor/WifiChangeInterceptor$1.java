/*
 * Network-monitor callback that WifiChangeInterceptor registers for a single request. It keeps the
 * interceptor, request, callback and config so a later task can resume the chain. Only the first
 * onAvailable schedules a WifiChangeInterceptor$1$1 on TaskRunner with the reported network. Any
 * later notification is ignored.
 */
package com.cmic.sso.sdk.interceptor;

import android.net.Network;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.http.request.Request2;
import com.cmic.sso.sdk.http.response.ResultCallback;
import com.cmic.sso.sdk.util.NetworkMonitor;
import com.cmic.sso.sdk.util.TaskRunner;

import java.util.concurrent.atomic.AtomicBoolean;

public class WifiChangeInterceptor$1 implements NetworkMonitor.NetworkCallback {
    public final WifiChangeInterceptor outer;
    public final SdkConfig config;
    public final Request2 request;
    public final ResultCallback callback;
    /**
     * getAndSet reads the flag and sets it in one atomic step, so two concurrent notifications
     * cannot both schedule a task.
     */
    public AtomicBoolean called;

    public WifiChangeInterceptor$1(WifiChangeInterceptor outer, SdkConfig config, Request2 request, ResultCallback callback) {
        this.outer = outer;
        this.config = config;
        this.request = request;
        this.callback = callback;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onAvailable(Network network) {
        // Only the first notification is handled
        if (!called.getAndSet(true)) {
            // The context is passed as null. The task reads the request, callback and config back
            // from this object.
            TaskRunner.execute(new WifiChangeInterceptor$1$1(this, null, config, network));
        }
    }
}
