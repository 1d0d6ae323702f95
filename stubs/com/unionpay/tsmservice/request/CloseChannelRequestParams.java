// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.CloseChannelRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CloseChannelRequestParams extends RequestParams {
    public CloseChannelRequestParams() {
    }

    public CloseChannelRequestParams(Parcel in) {
        super(in);
    }
}
