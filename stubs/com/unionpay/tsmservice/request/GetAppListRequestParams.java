// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetAppListRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAppListRequestParams extends RequestParams {
    public GetAppListRequestParams() {
    }

    public GetAppListRequestParams(Parcel in) {
        super(in);
    }
}
