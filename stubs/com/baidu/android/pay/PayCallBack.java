// Stand-in for the maker's wallet pay SDK class com.baidu.android.pay.PayCallBack (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.android.pay;

public interface PayCallBack {
    void onPayResult(int resultCode, String resultDesc);

    boolean isHideLoadingDialog();
}
