// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetAccountBalanceRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAccountBalanceRequestParams extends RequestParams {
    public GetAccountBalanceRequestParams() {
    }

    public GetAccountBalanceRequestParams(Parcel in) {
        super(in);
    }
}
