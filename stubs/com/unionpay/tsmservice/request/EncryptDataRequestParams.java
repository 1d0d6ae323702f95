// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.EncryptDataRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class EncryptDataRequestParams extends RequestParams {
    public EncryptDataRequestParams() {
    }

    public EncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
