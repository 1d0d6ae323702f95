// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.api.ILoginBackListener (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.api;

public interface ILoginBackListener {
    void onFail(int i, String str);

    void onSuccess(int i, String str);
}
