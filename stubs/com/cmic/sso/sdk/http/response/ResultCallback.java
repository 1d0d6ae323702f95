// Stand-in for China Mobile's one-tap sign-in SDK interface com.cmic.sso.sdk.http.response.ResultCallback (not served by
// any registry): receives the answer or the error of one request.
package com.cmic.sso.sdk.http.response;

public interface ResultCallback {
    void onSuccess(Response2 response);

    void onFailure(ErrorResult error);
}
