// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

public interface NetCallback {
    void onSuccess(int statusCode, String responseBody);

    void onFailure(Throwable error, int errorCode, String responseBody);
}
