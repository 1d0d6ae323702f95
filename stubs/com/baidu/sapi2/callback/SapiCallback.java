// Stands in for the request callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

public interface SapiCallback<R> {
    void onStart();

    void onFinish();

    void onSuccess(R result);

    void onFailure(R result);
}
