// Stand-in for China Mobile's one-tap sign-in SDK interface com.cmic.sso.sdk.interceptor.Interceptor2 (not served by any
// registry): one step of the chain that sends the SDK's requests.
package com.cmic.sso.sdk.interceptor;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.http.request.Request2;
import com.cmic.sso.sdk.http.response.ResultCallback;

public interface Interceptor2 {
    void intercept(Request2 request, ResultCallback callback, SdkConfig config);
}
