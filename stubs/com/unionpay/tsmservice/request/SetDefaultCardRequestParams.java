// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.SetDefaultCardRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SetDefaultCardRequestParams extends RequestParams {
    public SetDefaultCardRequestParams() {
    }

    public SetDefaultCardRequestParams(Parcel in) {
        super(in);
    }
}
