// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class ClearEncryptDataRequestParams extends RequestParams {
    public ClearEncryptDataRequestParams() {
    }

    public ClearEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
