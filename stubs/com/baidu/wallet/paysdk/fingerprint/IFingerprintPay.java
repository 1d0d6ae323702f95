// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.fingerprint.IFingerprintPay (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.fingerprint;

public interface IFingerprintPay {
    void destory();

    public interface Action {
    }
}
