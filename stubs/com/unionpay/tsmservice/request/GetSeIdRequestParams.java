// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetSeIdRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSeIdRequestParams extends RequestParams {
    public GetSeIdRequestParams() {
    }

    public GetSeIdRequestParams(Parcel in) {
        super(in);
    }
}
