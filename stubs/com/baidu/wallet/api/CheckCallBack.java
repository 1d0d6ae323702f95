// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.api.CheckCallBack (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.api;

public interface CheckCallBack {
    void onCheckResult(int value0, String text1);
}
