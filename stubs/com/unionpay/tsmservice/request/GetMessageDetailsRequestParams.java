// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetMessageDetailsRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetMessageDetailsRequestParams extends RequestParams {
    public GetMessageDetailsRequestParams() {
    }

    public GetMessageDetailsRequestParams(Parcel in) {
        super(in);
    }
}
