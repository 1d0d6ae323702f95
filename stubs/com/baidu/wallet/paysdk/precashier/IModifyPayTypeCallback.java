// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.precashier.IModifyPayTypeCallback
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.precashier;

public interface IModifyPayTypeCallback {
    public void onPayTypeModified(PrecashierModifyPayTypeDefaultData precashierModifyPayTypeDefaultData);

    public void onPayTypeModifiedFailed(int i, String str);

    public void onPayTypeSetted();
}
