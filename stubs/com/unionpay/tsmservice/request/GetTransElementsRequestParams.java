// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetTransElementsRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetTransElementsRequestParams extends RequestParams {
    public GetTransElementsRequestParams() {
    }

    public GetTransElementsRequestParams(Parcel in) {
        super(in);
    }
}
