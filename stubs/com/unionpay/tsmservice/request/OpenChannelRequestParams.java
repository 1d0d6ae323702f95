// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.OpenChannelRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class OpenChannelRequestParams extends RequestParams {
    public OpenChannelRequestParams() {
    }

    public OpenChannelRequestParams(Parcel in) {
        super(in);
    }
}
