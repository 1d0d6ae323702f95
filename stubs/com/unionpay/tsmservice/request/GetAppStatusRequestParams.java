// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetAppStatusRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAppStatusRequestParams extends RequestParams {
    public GetAppStatusRequestParams() {
    }

    public GetAppStatusRequestParams(Parcel in) {
        super(in);
    }
}
