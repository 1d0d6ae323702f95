// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.http.response.ErrorResult (not served by any
// registry): a failed request's error code.
package com.cmic.sso.sdk.http.response;

public class ErrorResult {
    public final int code;

    public ErrorResult(int code) {
        this.code = code;
    }

    public static ErrorResult fromCode(int code) {
        return new ErrorResult(code);
    }
}
