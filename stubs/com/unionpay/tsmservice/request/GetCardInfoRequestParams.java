// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetCardInfoRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetCardInfoRequestParams extends RequestParams {
    public GetCardInfoRequestParams() {
    }

    public GetCardInfoRequestParams(Parcel in) {
        super(in);
    }
}
