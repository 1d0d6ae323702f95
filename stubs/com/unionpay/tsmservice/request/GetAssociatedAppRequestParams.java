// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetAssociatedAppRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAssociatedAppRequestParams extends RequestParams {
    public GetAssociatedAppRequestParams() {
    }

    public GetAssociatedAppRequestParams(Parcel in) {
        super(in);
    }
}
