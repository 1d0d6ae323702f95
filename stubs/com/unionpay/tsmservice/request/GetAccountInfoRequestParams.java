// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetAccountInfoRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAccountInfoRequestParams extends RequestParams {
    public GetAccountInfoRequestParams() {
    }

    public GetAccountInfoRequestParams(Parcel in) {
        super(in);
    }
}
