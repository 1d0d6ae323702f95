// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetTransactionDetailsRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetTransactionDetailsRequestParams extends RequestParams {
    public GetTransactionDetailsRequestParams() {
    }

    public GetTransactionDetailsRequestParams(Parcel in) {
        super(in);
    }
}
