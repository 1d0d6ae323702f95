// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.precashier.IModifyPayTypeCallback
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.precashier;

public interface IModifyPayTypeCallback {
    void onPayTypeModified(PrecashierModifyPayTypeDefaultData precashierModifyPayTypeDefaultData);

    void onPayTypeModifiedFailed(int i, String str);

    void onPayTypeSetted();
}
