// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.http.response.Response2 (not served by any
// registry): the answer to one request. It never asks for a redirect.
package com.cmic.sso.sdk.http.response;

public class Response2 {
    public boolean shouldRedirect() {
        return false;
    }
}
