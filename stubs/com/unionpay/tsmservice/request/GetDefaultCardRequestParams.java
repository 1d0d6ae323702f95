// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetDefaultCardRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetDefaultCardRequestParams extends RequestParams {
    public GetDefaultCardRequestParams() {
    }

    public GetDefaultCardRequestParams(Parcel in) {
        super(in);
    }
}
