// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.StartCardApplyRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class StartCardApplyRequestParams extends RequestParams {
    public StartCardApplyRequestParams() {
    }

    public StartCardApplyRequestParams(Parcel in) {
        super(in);
    }
}
