// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.http.RetryHelper (not served by any registry):
// builds the follow-up requests of redirects. It holds no follow-up, and a redirect resends the same request.
package com.cmic.sso.sdk.http;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.http.request.Request2;
import com.cmic.sso.sdk.http.response.Response2;

public class RetryHelper {
    public String getFollowUp() {
        return null;
    }

    public Request2 buildRedirectRequest(Request2 request, Response2 response, SdkConfig config) {
        return request;
    }

    public Request2 buildFollowUpRequest(Request2 request, Response2 response, SdkConfig config) {
        return request;
    }
}
