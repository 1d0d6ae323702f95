// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetCardInfoBySpayRequestParams extends RequestParams {
    public GetCardInfoBySpayRequestParams() {
    }

    public GetCardInfoBySpayRequestParams(Parcel in) {
        super(in);
    }
}
