// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetEncryptDataRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetEncryptDataRequestParams extends RequestParams {
    public GetEncryptDataRequestParams() {
    }

    public GetEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
