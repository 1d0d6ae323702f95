// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.storage.PayDataCache (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.storage;

import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;

public class PayDataCache {
    private static final PayDataCache INSTANCE = new PayDataCache();

    public static PayDataCache getInstance() {
        return INSTANCE;
    }

    public boolean isRemotePay() {
        return false;
    }

    public void resetFromPrecashier() {
    }

    public String getUserName() {
        return null;
    }

    public String getCertificateType() {
        return null;
    }

    public DirectPayContentResponse getPayResponse() {
        return null;
    }

    public boolean isFromPreCashier() {
        return false;
    }

    public boolean hasMobilePwd() {
        return false;
    }

    public boolean needOpenCertificate(android.content.Context context) {
        return false;
    }

    public String getCertificateDes() {
        return null;
    }
}
