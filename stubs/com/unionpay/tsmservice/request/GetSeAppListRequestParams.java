// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetSeAppListRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSeAppListRequestParams extends RequestParams {
    public GetSeAppListRequestParams() {
    }

    public GetSeAppListRequestParams(Parcel in) {
        super(in);
    }
}
