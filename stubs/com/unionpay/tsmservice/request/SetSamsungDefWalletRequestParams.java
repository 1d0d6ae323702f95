// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SetSamsungDefWalletRequestParams extends RequestParams {
    public SetSamsungDefWalletRequestParams() {
    }

    public SetSamsungDefWalletRequestParams(Parcel in) {
        super(in);
    }
}
