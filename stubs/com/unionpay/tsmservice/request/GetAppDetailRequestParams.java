// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetAppDetailRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAppDetailRequestParams extends RequestParams {
    public GetAppDetailRequestParams() {
    }

    public GetAppDetailRequestParams(Parcel in) {
        super(in);
    }
}
