/*
 * Background task queued on TaskRunner after the network monitor reports a network. If the network
 * is present, it binds the request to that network and resumes the chain through the interceptor's
 * proceed. If not, it fails the stored callback.
 */
package com.cmic.sso.sdk.interceptor;

import android.content.Context;
import android.net.Network;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.http.response.ErrorResult;
import com.cmic.sso.sdk.util.SdkLog;
import com.cmic.sso.sdk.util.TaskRunner;

public class WifiChangeInterceptor$1$1
extends TaskRunner.NetworkTask {
    public final WifiChangeInterceptor$1 parent;
    public final Network network;

    public WifiChangeInterceptor$1$1(WifiChangeInterceptor$1 parent, Context ctx, SdkConfig config, Network network) {
        super(ctx, config);
        this.parent = parent;
        this.network = network;
    }

    @Override
    public void runTask() {
        if (this.network != null) {
            SdkLog.debug("WifiChangeInterceptor", "onAvailable");
            // The network must be set before proceed, because proceed forwards this same request
            // object.
            this.parent.request.setNetwork(this.network);
            WifiChangeInterceptor$1 holder = this.parent;
            holder.outer.proceed(holder.request, holder.callback, holder.config);
        } else {
            // A null network ends the request with error code 102508, and the chain is not
            // resumed.
            ErrorResult error = ErrorResult.fromCode(102508);
            this.parent.callback.onFailure(error);
        }
    }
}
