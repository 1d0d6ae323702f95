// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.rnauth.RNAuthCallBack (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.rnauth;

public interface RNAuthCallBack {
    void onRNAuthResult(int value0, Object value1);
}
