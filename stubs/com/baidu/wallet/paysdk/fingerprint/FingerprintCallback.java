// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.fingerprint.FingerprintCallback (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.fingerprint;

public interface FingerprintCallback {
    void onAuthorizeResult(IFingerprintPay.Action action, int errCode, String msg);
}
